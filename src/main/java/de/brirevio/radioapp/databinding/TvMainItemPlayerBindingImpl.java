/*
 * Drives the player views from three observables on a MainRow. playingChannel feeds the cover
 * image URL, playerState decides whether the play button is activated, and
 * playerProgressBarVisible switches between showing the progress bar and showing the play button.
 * Each observable has its own listener slot and dirty bit (0x1, 0x2, 0x4), while setMainRow sets
 * 0x8 and invalidateAll sets 0x10. executeBindings updates only the groups whose mask matches the
 * pending bits, so a state change alone does not reload the cover image.
 */
package de.brirevio.radioapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TvMainItemPlayerBindingImpl extends TvMainItemPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The layout yields several root views, so the binding is built from an array; the first becomes
   * the binding's root and setRootTag receives the whole array.
   */
  public TvMainItemPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Three slots: 0 the cover image, 1 the play button, 2 the progress bar; no container view is
    // kept.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }
  private TvMainItemPlayerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // A local field count of 3 reserves listener slots 0, 1 and 2 for playingChannel,
    // playerProgressBarVisible and playerState.
    super(bindingComponent, roots[0], 3
        , (de.brirevio.radioapp.presentation.view.image.SquareImageView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.mainPlayerCoverImageView.setTag(null);
    this.mainPlayerPlayButton.setTag(null);
    this.mainPlayerProgressBar.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask that executeBindings tests (0x19, 0x1a, 0x1c), so one forced
        // pass refreshes all three groups.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the only accepted variable id and goes to setMainRow; any other id returns false.
    if (8 == variableId) {
        setMainRow((de.brirevio.radioapp.domain.model.tv.MainRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMainRow(@Nullable de.brirevio.radioapp.domain.model.tv.MainRow MainRow) {
    this.mMainRow = MainRow;
    synchronized(this) {
        // 0x8 is also part of every group mask, because a new row may carry different observables
        // for all three groups.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches the slot number passed to updateRegistration in executeBindings, and the
    // cast relies on that pairing.
    switch (localFieldId) {
        case 0 :
            return onChangeMainRowPlayingChannel(((androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.Channel>) object), fieldId);
        case 1 :
            return onChangeMainRowPlayerProgressBarVisible(((androidx.databinding.ObservableBoolean) object), fieldId);
        case 2 :
            return onChangeMainRowPlayerState(((androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.GuiPlayerState>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeMainRowPlayingChannel(androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.Channel> MainRowPlayingChannel, int fieldId) {
      // An observable reports its own value change with field id 0; only that id sets bit 0x1, and
      // the true result makes ViewDataBinding request a rebind.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeMainRowPlayerProgressBarVisible(androidx.databinding.ObservableBoolean MainRowPlayerProgressBarVisible, int fieldId) {
      // Same rule as for playingChannel, here setting bit 0x2 for the progress-bar group.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeMainRowPlayerState(androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.GuiPlayerState> MainRowPlayerState, int fieldId) {
      // Same rule again, setting bit 0x4 for the player-state group.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String channelCoverImageURL = null;
    de.brirevio.radioapp.domain.model.tv.MainRow mainRow = mMainRow;
    // These defaults apply when the row or an observable is null: progress bar hidden, play button
    // visible and not activated, and no cover URL.
    boolean mainRowPlayerProgressBarVisible = false;
    androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.Channel> mainRowPlayingChannel = null;
    de.brirevio.radioapp.domain.model.Channel playingChannel = null;
    androidx.databinding.ObservableBoolean mainRowPlayerProgressBarVisibleJavaLangBooleanFalse = null;
    androidx.databinding.ObservableField<de.brirevio.radioapp.domain.model.GuiPlayerState> mainRowPlayerState = null;
    boolean javaLangBooleanbox = false;
    int viewVISIBLE = 0;
    int viewGONE = 0;
    de.brirevio.radioapp.domain.model.GuiPlayerState playerState = null;

    // 0x1f is the union of all five bits, so any pending change enters this block.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is 0x10 | 0x8 | 0x1: a forced pass, a new row, or a playingChannel change. For
        // example, after setMainRow only 0x8 is set, 0x8 & 0x19 is 8, so this group runs.
        if ((dirtyFlags & 0x19L) != 0) {
                if (mainRow != null) {
                    // read mainRow.playingChannel
                    mainRowPlayingChannel = mainRow.playingChannel;
                }
                // Re-registering on each pass moves the slot 0 listener to the current row's field
                // and drops it when the row or field is null.
                updateRegistration(0, mainRowPlayingChannel);

                if (mainRowPlayingChannel != null) {
                    // read mainRow.playingChannel.get()
                    playingChannel = mainRowPlayingChannel.get();
                }
        }
        // 0x1a is 0x10 | 0x8 | 0x2, the progress-bar group; slot 1 follows the current row's flag
        // in the same way.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (mainRow != null) {
                    // read mainRow.playerProgressBarVisible
                    mainRowPlayerProgressBarVisibleJavaLangBooleanFalse = mainRow.playerProgressBarVisible;
                }
                updateRegistration(1, mainRowPlayerProgressBarVisibleJavaLangBooleanFalse);

                if (mainRowPlayerProgressBarVisibleJavaLangBooleanFalse != null) {
                    // read mainRow.playerProgressBarVisible.get()
                    mainRowPlayerProgressBarVisible = mainRowPlayerProgressBarVisibleJavaLangBooleanFalse.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(mainRowPlayerProgressBarVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x1c is 0x10 | 0x8 | 0x4, the player-state group. A null state compares unequal to
        // PLAYING, so the button is not activated.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (mainRow != null) {
                    // read mainRow.playerState
                    mainRowPlayerState = mainRow.playerState;
                }
                updateRegistration(2, mainRowPlayerState);

                if (mainRowPlayerState != null) {
                    // read mainRow.playerState.get()
                    playerState = mainRowPlayerState.get();
                }

                // read mainRow.playerState.get() == PLAYING
                javaLangBooleanbox = (playerState) == (de.brirevio.radioapp.domain.model.GuiPlayerState.PLAYING);
        }


        // playingChannel is filled only when the 0x19 group ran; otherwise the URL stays null
        // here, but the cover is written only under that same mask.
        if (playingChannel != null) {
            // read playingChannel.coverImageURL
            channelCoverImageURL = playingChannel.getCoverImageURL();
        }
        // The two visibilities are opposites: true shows the progress bar and hides the play
        // button, and false does the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read mainRowPlayerProgressBarVisible ? View.GONE : View.VISIBLE
            viewGONE = ((mainRowPlayerProgressBarVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read mainRowPlayerProgressBarVisible ? View.VISIBLE : View.GONE
            viewVISIBLE = ((mainRowPlayerProgressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter.loadImage(this.mainPlayerCoverImageView, channelCoverImageURL, (Drawable) null, (Float) null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // setActivated is called only when getBuildSdkInt reports SDK 11 or newer; on older builds
        // the button's activated state is left untouched.
        if(getBuildSdkInt() >= 11) {
            this.mainPlayerPlayButton.setActivated(javaLangBooleanbox);
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.mainPlayerPlayButton.setVisibility(viewGONE);
        this.mainPlayerProgressBar.setVisibility(viewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mainRow.playingChannel
      flag 1 (0x2L): mainRow.playerProgressBarVisible
      flag 2 (0x4L): mainRow.playerState
      flag 3 (0x8L): mainRow
      flag 4 (0x10L): null
    flag mapping end*/
}
