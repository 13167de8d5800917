/*
 * Holds the observable state of the TV main row, from news and playlist headlines to the playing
 * channel, player state and displayed news item. The constructor links the playing channel and the
 * player state to the progress bar flag, so the flag follows them without any caller setting it.
 */
package de.brirevio.radioapp.domain.model.tv;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.leanback.widget.Row;

import de.brirevio.radioapp.domain.model.Channel;
import de.brirevio.radioapp.domain.model.GuiPlayerState;
import de.brirevio.radioapp.domain.model.NativeNewsArticleItem;

import java.util.List;

public class MainRow extends Row {
    public final ObservableField<String> newsHeadline = new ObservableField<>();
    public final ObservableField<String> playlistHeadline = new ObservableField<>();
    public final ObservableField<Channel> playingChannel= new ObservableField<>();
    public final ObservableField<GuiPlayerState> playerState= new ObservableField<>();
    public final ObservableBoolean playerProgressBarVisible= new ObservableBoolean();
    public final ObservableField<List<NativeNewsArticleItem>> nativeNewsItem= new ObservableField<>();
    public final ObservableField<NativeNewsArticleItem> displayedNewsItem= new ObservableField<>();
    public final ObservableInt currentNewsItemIndex= new ObservableInt(-1);

    public MainRow() {
        super();

        Observable.OnPropertyChangedCallback playerPropsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The bar shows while playback is requested, buffering or preparing, or when no
                // channel is playing; for example, STOP with a channel set gives false, and a null
                // channel gives true in any state.
                boolean progrBarVis = playerState.get() == GuiPlayerState.PLAY_REQUESTED_OR_BUFFERING_OR_PREPARING || playingChannel.get() == null;
                playerProgressBarVisible.set(progrBarVis);
            }
        };

        // Callbacks fire only on later changes, so the flag stays false until one of the two
        // fields is set, even though the channel starts as null.
        playingChannel.addOnPropertyChangedCallback(playerPropsCallback);
        playerState.addOnPropertyChangedCallback(playerPropsCallback);
    }
}
