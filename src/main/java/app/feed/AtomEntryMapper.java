/*
 * Maps one Atom feed entry to a NewsUnimedia item, keeping the caller's index. The update date and
 * title are required and fail fast through Intrinsics if null. Author, content text, image URL and
 * video URL fall back to empty strings.
 */
package app.feed;

import com.einmalfel.earl.AtomContent;
import com.einmalfel.earl.AtomEntry;
import com.einmalfel.earl.Enclosure;

import java.util.Date;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import news.NewsUnimedia;

public final class AtomEntryMapper {

    public final NewsUnimedia toArticle(AtomEntry atomEntry, int arrayIndex) {
        Object next;
        Intrinsics.checkNotNullParameter(atomEntry, "atomEntry");
        // Reads atomEntry.updated directly, so an entry without an updated element fails here,
        // before any other field is read.
        Date date = atomEntry.updated.date;
        Intrinsics.checkNotNullExpressionValue(date, "atomEntry.updated.date");
        String title = atomEntry.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "atomEntry.getTitle()");
        String auteur = atomEntry.getAuthor();
        if (auteur == null) {
            auteur = "";
        }
        AtomContent content = atomEntry.content;
        String str = content != null ? content.value : null;
        if (str == null) {
            str = "";
        }
        String imageUrl = atomEntry.getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        Iterable enclosures = atomEntry.getEnclosures();
        Intrinsics.checkNotNullExpressionValue(enclosures, "atomEntry.enclosures");
        Iterator iterator = enclosures.iterator();

        // First enclosure with a video MIME type, if any
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            String type = ((Enclosure) next).getType();
            // The MIME prefix test is case-sensitive, and enclosures with no type are skipped;
            // e.g. types image/jpeg then video/mp4 pick the second.
            if (type != null && StringsKt.startsWith(type, "video/", false)) {
                break;
            }
        }
        Enclosure enclosure = (Enclosure) next;
        // When no enclosure matched, next is null and the video URL becomes empty.
        String urlVideo = enclosure != null ? enclosure.getUrl() : null;
        if (urlVideo == null) {
            urlVideo = "";
        }
        return new NewsUnimedia(arrayIndex, date, title, auteur, str, imageUrl, urlVideo);
    }
}
