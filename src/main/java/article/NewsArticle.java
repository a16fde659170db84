/*
 * Immutable value of an article: an id and six texts, all checked non-null at construction, with
 * equals, hashCode and toString covering the seven fields in declaration order. copy builds a new
 * instance from its arguments alone, and copy$default fills each argument from a given article
 * according to a bit mask before handing them to copy. getDay is the only derived value; it parses
 * the date text on each call and falls back to that text when parsing fails.
 */
package article;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * One article of the news screens. date is "yyyy-MM-dd HH:mm", so sorting the texts sorts the
 * articles by time; getDay() gives the French label of its day ("Vendredi 3 mai 2024").
 */
public final class NewsArticle {
    private final int id;
    private final String title;
    private final String author;
    private final String content;
    private final String imageUrl;
    private final String videoUrl;
    /**
     * Kept as raw text. Only getDay parses it, and SimpleDateFormat.parse(String) stops after the
     * pattern, so anything after the yyyy-MM-dd part, such as a time, is ignored.
     */
    private final String date;

    public NewsArticle(int id, String title, String author, String content, String imageUrl, String videoUrl, String date) {
        // A null for any text fails here, so the getters, hashCode and equals below never meet a
        // null field.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.title = title;
        this.author = author;
        this.content = content;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.date = date;
    }

    /**
     * Reads nothing from this instance; copy$default is what takes current field values before
     * calling here.
     */
    public final NewsArticle copy(int id, String title, String author, String content, String imageUrl, String videoUrl, String date) {
        return new NewsArticle(id, title, author, content, imageUrl, videoUrl, date);
    }

    /**
     * Each set bit in mask keeps the field of article instead of the argument: 0x1 id, 0x2 title,
     * 0x4 author, 0x8 content, 0x10 imageUrl, 0x20 videoUrl, 0x40 date.
     */
    public static NewsArticle copy$default(NewsArticle article, int id, String title, String author, String content,
                                           String imageUrl, String videoUrl, String date, int mask, Object marker) {
        // Example: mask 0x7E (0x2+0x4+0x8+0x10+0x20+0x40) keeps every field of article except id,
        // so the result differs from article only by the id argument.
        if ((mask & 0x1) != 0) {
            id = article.id;
        }
        if ((mask & 0x2) != 0) {
            title = article.title;
        }
        if ((mask & 0x4) != 0) {
            author = article.author;
        }
        if ((mask & 0x8) != 0) {
            content = article.content;
        }
        if ((mask & 0x10) != 0) {
            imageUrl = article.imageUrl;
        }
        if ((mask & 0x20) != 0) {
            videoUrl = article.videoUrl;
        }
        if ((mask & 0x40) != 0) {
            date = article.date;
        }
        // Called on article, but copy uses only its arguments, so the receiver does not affect the
        // result.
        return article.copy(id, title, author, content, imageUrl, videoUrl, date);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getDate() {
        return this.date;
    }

    /**
     * The day of date as a French label, e.g. "Vendredi 3 mai 2024"; the raw date text if it cannot
     * be read.
     */
    public final String getDay() {
        try {
            // Parsed in the default time zone with the lenient default, so "2024-05-03 10:30"
            // gives midnight on 3 May 2024.
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(this.date);
            // French names come out in lower case, e.g. "vendredi 3 mai 2024".
            String label = new SimpleDateFormat("EEEE d MMMM yyyy", Locale.FRANCE).format(day);
            // Upper-cases just the first character, giving "Vendredi"; the rest of the label is
            // left as formatted.
            return label.substring(0, 1).toUpperCase(Locale.FRANCE) + label.substring(1);
        } catch (ParseException e) {
            // Text that does not begin with a readable yyyy-MM-dd date is returned unchanged.
            return this.date;
        }
    }

    @Override
    public String toString() {
        return "NewsArticle(id=" + this.id + ", title=" + this.title + ", author=" + this.author + ", content=" + this.content
                + ", imageUrl=" + this.imageUrl + ", videoUrl=" + this.videoUrl + ", date=" + this.date + ")";
    }

    @Override
    public int hashCode() {
        // Seeded with id, then each text folded in with the factor 31 in the same field order as
        // equals, so equal articles hash alike; int overflow simply wraps.
        int result = this.id;
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.videoUrl.hashCode();
        return result * 31 + this.date.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsArticle)) {
            return false;
        }
        NewsArticle article = (NewsArticle) other;
        // id is compared by value and the six texts by content, so two separately built articles
        // with the same data are equal.
        return this.id == article.id
                && Intrinsics.areEqual(this.title, article.title)
                && Intrinsics.areEqual(this.author, article.author)
                && Intrinsics.areEqual(this.content, article.content)
                && Intrinsics.areEqual(this.imageUrl, article.imageUrl)
                && Intrinsics.areEqual(this.videoUrl, article.videoUrl)
                && Intrinsics.areEqual(this.date, article.date);
    }
}
