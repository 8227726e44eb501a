/*
 * Describes a nested gift-ideas layout. ComponentsBean holds titles, a type code, a uid, a list of
 * products and a list of vertical column components. Each column holds a list of image wrap
 * components, and each of those carries a Media with its own code, MIME type, alt text and URL.
 * Every class is a plain bean whose getters hand back the stored objects and lists themselves, and
 * every list is null until set. The outer class itself declares nothing beyond what BaseStatus
 * gives.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.List;

public class GiftIdeasResponse extends BaseStatus {

    public static class ComponentsBean {
        /**
         * Kept as a raw string; nothing here parses or compares it as a time.
         */
        private String modifiedTime;
        /**
         * title, titleZh and titleZt are three parallel variants, and no code here chooses between
         * them.
         */
        private String title;
        private String titleZh;
        private String titleZt;
        private String typeCode;
        private String uid;
        /**
         * Unlike its siblings, this field name starts with an uppercase letter. Because the
         * setter's lowercase parameter does not shadow it, the setter assigns it without "this.".
         */
        private List<IwwVerticalColumnComponentBean> IwwVerticalColumnComponent;
        /**
         * Each product is a ProductDetailResponse, so its shape follows that class rather than
         * anything in this file.
         */
        private List<ProductDetailResponse> products;

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleZh() {
            return titleZh;
        }

        public void setTitleZh(String titleZh) {
            this.titleZh = titleZh;
        }

        public String getTitleZt() {
            return titleZt;
        }

        public void setTitleZt(String titleZt) {
            this.titleZt = titleZt;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public List<IwwVerticalColumnComponentBean> getIwwVerticalColumnComponent() {
            return IwwVerticalColumnComponent;
        }

        public void setIwwVerticalColumnComponent(List<IwwVerticalColumnComponentBean> iwwVerticalColumnComponent) {
            IwwVerticalColumnComponent = iwwVerticalColumnComponent;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean's products.
         */
        public List<ProductDetailResponse> getProducts() {
            return products;
        }

        public void setProducts(List<ProductDetailResponse> products) {
            this.products = products;
        }

        /**
         * A layout column with a container string, a name, a uid, an integer width unit and the
         * image wrap components it contains.
         */
        public static class IwwVerticalColumnComponentBean {
            private String container;
            private String name;
            private String uid;
            /**
             * Defaults to 0 when never set, which a reader cannot tell apart from an explicit zero
             * width.
             */
            private int width_unit;
            private List<IwwImageWrapComponentBean> iwwImageWrapComponent;

            public String getContainer() {
                return container;
            }

            public void setContainer(String container) {
                this.container = container;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getWidth_unit() {
                return width_unit;
            }

            public void setWidth_unit(int width_unit) {
                this.width_unit = width_unit;
            }

            /**
             * Returns the same list instance that was set, so edits made through it change this
             * column's contents.
             */
            public List<IwwImageWrapComponentBean> getIwwImageWrapComponent() {
                return iwwImageWrapComponent;
            }

            public void setIwwImageWrapComponent(List<IwwImageWrapComponentBean> iwwImageWrapComponent) {
                this.iwwImageWrapComponent = iwwImageWrapComponent;
            }

            /**
             * One image entry with its own title variants, a link URL, integer height and width
             * units, and a Media object.
             */
            public static class IwwImageWrapComponentBean {
                private int height_unit;
                /**
                 * Never initialised here, so it is null until set; callers reaching media.getUrl()
                 * must check it first.
                 */
                private Media media;
                private String name;
                private String title;
                private String titleZh;
                private String titleZt;
                private String uid;
                /**
                 * Separate from Media's url; this class keeps both and does not derive one from
                 * the other.
                 */
                private String url;
                /**
                 * Both size units are ints that default to 0, so an unset height or width reads as
                 * zero.
                 */
                private int width_unit;

                public int getHeight_unit() {
                    return height_unit;
                }

                public void setHeight_unit(int height_unit) {
                    this.height_unit = height_unit;
                }

                public Media getMedia() {
                    return media;
                }

                public void setMedia(Media media) {
                    this.media = media;
                }


                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTitleZh() {
                    return titleZh;
                }

                public void setTitleZh(String titleZh) {
                    this.titleZh = titleZh;
                }

                public String getTitleZt() {
                    return titleZt;
                }

                public void setTitleZt(String titleZt) {
                    this.titleZt = titleZt;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getWidth_unit() {
                    return width_unit;
                }

                public void setWidth_unit(int width_unit) {
                    this.width_unit = width_unit;
                }

                /**
                 * Describes a media asset with a code, MIME type string, alt text and URL, all
                 * strings that stay null until set.
                 */
                public static class Media {

                    private String altText;
                    private String code;
                    private String mime;
                    private String url;

                    public String getAltText() {
                        return altText;
                    }

                    public void setAltText(String altText) {
                        this.altText = altText;
                    }

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getMime() {
                        return mime;
                    }

                    public void setMime(String mime) {
                        this.mime = mime;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
