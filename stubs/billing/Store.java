/*
 * Stand-in for the app store's billing service, which cannot be had here. There is no store: every
 * purchase answers unpaid, unless a test has called setPaid for that item.
 */
package billing;

import java.util.HashSet;
import java.util.Set;

public final class Store {
    private static final Set<String> paidItems = new HashSet<String>();

    /** Asks the store to buy item; answers whether it is paid for. */
    public static boolean purchase(String item) {
        return paidItems.contains(item);
    }

    /** For tests only: marks item paid or unpaid. */
    public static void setPaid(String item, boolean paid) {
        if (paid) {
            paidItems.add(item);
        } else {
            paidItems.remove(item);
        }
    }
}
