package de.brirevio.radioapp.domain.model;

import java.util.Objects;

/**
 * A native news article for the TV screens. Two articles are equal when all their fields are.
 */
public class NativeNewsArticleItem {

    /**
     * id and nid are separate fields and both take part in equality, so two items that differ in
     * either one are unequal.
     */
    private String id;
    private String nid;
    private String tid;
    private int order;
    private String url;
    private String displaydate;
    private String title;
    private String subtitle;
    private String text;
    private String imageCopyright;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplaydate() {
        return displaydate;
    }

    public void setDisplaydate(String displaydate) {
        this.displaydate = displaydate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageCopyright() {
        return imageCopyright;
    }

    public void setImageCopyright(String imageCopyright) {
        this.imageCopyright = imageCopyright;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Height divided by width, as AspectImageView takes it: 800 x 450 gives 0.5625. Without a
     * width the result is NaN or infinite.
     */
    public float getAspectRatio() {
        // The cast makes this a float division. Without it, int division of 450 by 800 would give
        // 0.
        return (float) imageHeight / imageWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof means a subclass instance never equals a plain
        // NativeNewsArticleItem, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        NativeNewsArticleItem that = (NativeNewsArticleItem) o;
        // The int fields are compared with == first. Objects.equals then treats two null strings
        // as equal and a null against a non-null value as unequal.
        return order == that.order && imageWidth == that.imageWidth && imageHeight == that.imageHeight
                && Objects.equals(id, that.id) && Objects.equals(nid, that.nid) && Objects.equals(tid, that.tid)
                && Objects.equals(url, that.url) && Objects.equals(displaydate, that.displaydate)
                && Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(text, that.text) && Objects.equals(imageCopyright, that.imageCopyright)
                && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal items always give equal hash codes.
        // Changing one method without the other breaks hashed collections.
        return Objects.hash(id, nid, tid, order, url, displaydate, title, subtitle, text, imageCopyright,
                imageUrl, imageWidth, imageHeight);
    }
}
