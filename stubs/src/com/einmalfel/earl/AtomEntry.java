// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// one Atom <entry>.
package com.einmalfel.earl;

import java.util.List;

public final class AtomEntry implements Item {
    public final String id;
    public final String title;
    public final String author;
    public final AtomDate updated;
    public final AtomContent content;
    public final List<Enclosure> enclosures;
    public final String imageUrl;

    public AtomEntry(String id, String title, String author, AtomDate updated, AtomContent content,
                     List<Enclosure> enclosures, String imageUrl) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.updated = updated;
        this.content = content;
        this.enclosures = enclosures;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    /** First image enclosure, if any. */
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public List<Enclosure> getEnclosures() {
        return enclosures;
    }
}
