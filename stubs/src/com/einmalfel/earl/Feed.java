// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// a parsed feed and its entries.
package com.einmalfel.earl;

import java.util.List;

public interface Feed {
    List<? extends Item> getItems();
}
