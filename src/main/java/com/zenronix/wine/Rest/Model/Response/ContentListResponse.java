/*
 * Home page content on top of BaseStatus: groups of content blocks, each block with its detail
 * texts and a landing code and target, plus blog posts. Every field is read-only except a block's
 * landing code and target.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

/**
 * Home content: data.contentBlockGroups, each a named group of content blocks, and data.posts of
 * the wine blog.
 */
public class ContentListResponse extends BaseStatus {

    /**
     * A group holds a code, a name and its blocks.
     */
    public static class ContentBlockGroups {
        private String code;
        private String name;
        /**
         * Starts empty, so getContentBlocks returns an empty list rather than null unless the
         * field is replaced.
         */
        private ArrayList<ContentBlocks> contentBlocks = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ContentBlocks> getContentBlocks() {
            return contentBlocks;
        }
    }

    /**
     * A block has list texts (title, description, cover image), a separate detail title and detail
     * content, a share URL, and its landing code and target.
     */
    public static class ContentBlocks {
        /**
         * Defaults to 0 when not set.
         */
        private int id;
        private String title;
        private String description;
        private String coverImage;
        private String detailTitle;
        private String detailContent;
        private String shareUrl;
        private String landingCode;
        private String landingTarget;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDetailTitle() {
            return detailTitle;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getLandingCode() {
            return landingCode;
        }

        /**
         * The landing code and target are the only fields with setters, so a block's landing can
         * be changed after it is created.
         */
        public void setLandingCode(String landingCode) {
            this.landingCode = landingCode;
        }

        public String getLandingTarget() {
            return landingTarget;
        }

        public void setLandingTarget(String landingTarget) {
            this.landingTarget = landingTarget;
        }
    }

    /**
     * A blog post entry: its id, title, cover image and url.
     */
    public static class PostsBean {
        private int id;
        private String title;
        private String coverImage;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getUrl() {
            return url;
        }
    }
}
