/*
 * Returns the first Region in iteration order whose isBanqueChalus() is true, stopping at that
 * match, or null when none match or the list is empty.
 */
package fr.fenmeria.welmevio.views;

import fr.fenmeria.welmevio.model.Region;

import java.util.Iterator;
import java.util.List;

public final class RegionsKt {
    public static final Region findBankRegion(final List<? extends Region> list) {
        Region region = null;
        final Iterator<? extends Region> iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                final Object next = iterator.next();
                if (((Region)next).isBanqueChalus()) {
                    region = (Region)next;
                    break;
                }
                continue;
            }
            break;
        }
        return region;
    }
}
