package de.ralnelin.widgets.aspect;

public final class R {
    private R() {}

    public static final class attr {
        /**
         * Custom attribute. Width : Height = aspect ratio.
         */
        public static final int aspectRatio = 0x7f04003a;

        private attr() {}
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a AspectFrameLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AspectFrameLayout_aspectRatio de.ralnelin.widgets.aspect:aspectRatio}</code></td><td></td></tr>
         * </table>
         * @see #AspectFrameLayout_aspectRatio
         */
        public static final int[] AspectFrameLayout = {
                0x7f04003a
        };
        /**
         * Attributes that can be used with a AspectImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AspectImageView_aspectRatio de.ralnelin.widgets.aspect:aspectRatio}</code></td><td></td></tr>
         * </table>
         * @see #AspectImageView_aspectRatio
         */
        public static final int[] AspectImageView = {
                0x7f04003a
        };
        /**
         * Attributes that can be used with a AspectRelativeLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AspectRelativeLayout_aspectRatio de.ralnelin.widgets.aspect:aspectRatio}</code></td><td></td></tr>
         * </table>
         * @see #AspectRelativeLayout_aspectRatio
         */
        public static final int[] AspectRelativeLayout = {
                0x7f04003a
        };
        /**
         * <p>This symbol is the offset where the {@link de.ralnelin.widgets.aspect.R.attr#aspectRatio}
         * attribute's value can be found in the {@link #AspectFrameLayout} array.
         *
         * <p>Custom attribute. Width : Height = aspect ratio.
         * @attr name de.ralnelin.widgets.aspect:aspectRatio
         */
        public static final int AspectFrameLayout_aspectRatio = 0;
        /**
         * <p>This symbol is the offset where the {@link de.ralnelin.widgets.aspect.R.attr#aspectRatio}
         * attribute's value can be found in the {@link #AspectImageView} array.
         *
         * <p>Custom attribute. Width : Height = aspect ratio.
         * @attr name de.ralnelin.widgets.aspect:aspectRatio
         */
        public static final int AspectImageView_aspectRatio = 0;
        /**
         * <p>This symbol is the offset where the {@link de.ralnelin.widgets.aspect.R.attr#aspectRatio}
         * attribute's value can be found in the {@link #AspectRelativeLayout} array.
         *
         * <p>Custom attribute. Width : Height = aspect ratio.
         * @attr name de.ralnelin.widgets.aspect:aspectRatio
         */
        public static final int AspectRelativeLayout_aspectRatio = 0;

        private styleable() {}
    }
}
