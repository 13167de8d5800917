package de.ralnelin.advertisement.banner;

public final class R
{
   private R() {}

   public static final class attr {
      public static final int advertisementCategory = 0x7f040027;

      private attr() {}
   }

   public static final class styleable {
      public static final int BannerFrameView_advertisementCategory = 0;

      public static final int[] BannerFrameView = new int[] { 0x7f040027 };

      private styleable() {}
   }

}
