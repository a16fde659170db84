// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// one feed entry, with the members the app reads.
package com.einmalfel.earl;

import java.util.List;

public interface Item {
    String getId();

    String getTitle();

    String getAuthor();

    String getImageUrl();

    List<? extends Enclosure> getEnclosures();
}
