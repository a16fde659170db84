// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// an Atom <feed> and its entries.
package com.einmalfel.earl;

import java.util.List;

public final class AtomFeed implements Feed {
    public final List<AtomEntry> entries;

    public AtomFeed(List<AtomEntry> entries) {
        this.entries = entries;
    }

    @Override
    public List<AtomEntry> getItems() {
        return entries;
    }
}
