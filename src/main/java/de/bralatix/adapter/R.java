package de.bralatix.adapter;

public final class R {
  private R() {
  }

  public static final class id {
    /**
     * id value for DataBindingAdapter
     */
    public static final int dataBinding=0x7f0b00ed;

    /**
     * id value for DataBindingAdapter
     */
    public static final int onAttachStateChangeListener=0x7f0b025a;

    /**
     * id value for DataBindingAdapter
     */
    public static final int onDateChanged=0x7f0b025b;

    /**
     * id value for DataBindingAdapter
     */
    public static final int textWatcher=0x7f0b030d;

    private id() {
    }
  }

  public static final class layout {
    /**
     * layout file for internal presenter
     */
    public static final int no_presenter_layout=0x7f0e00e2;

    private layout() {
    }
  }
}
