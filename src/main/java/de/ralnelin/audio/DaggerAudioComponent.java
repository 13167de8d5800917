/*
 * Implements AudioComponent by holding the parameters and three modules taken from its Builder,
 * and passing each request to the matching module. builder() is the only way to obtain one. Its
 * setters reject null through Preconditions.checkNotNull. build() puts in a default PlayerModule
 * when none was given, but throws IllegalStateException if the media-session module, the
 * notification module or the parameters are missing. Nothing is cached here, so each provider call
 * reaches its module again.
 */
package de.ralnelin.audio;

import dagger.internal.Preconditions;

import de.ralnelin.audio.model.AudioComponentParameters;
import de.ralnelin.audio.player.AudioPlayer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAudioComponent implements AudioComponent {
  private AudioComponentParameters parameters;

  private PlayerModule playerModule;

  private MediaSessionModule mediaSessionModule;

  private NotificationModule notificationModule;

  // Only reachable from Builder.build, so all four fields are non-null once initialize has copied
  // them.
  private DaggerAudioComponent(Builder builder) {
    initialize(builder);
  }

  public static AudioComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.parameters = builder.parameters;
    this.playerModule = builder.playerModule;
    this.mediaSessionModule = builder.mediaSessionModule;
    this.notificationModule = builder.notificationModule;
  }

  @Override
  public AudioComponentParameters getParameters() {
    return parameters;
  }

  @Override
  public AudioPlayer createAudioPlayer() {
    // Goes through the factory's static check, so a null from createPlayer surfaces as
    // NullPointerException here.
    return PlayerModule_CreatePlayerFactory.proxyCreatePlayer(playerModule);
  }

  @Override
  public MediaSessionController<?> provideMediaSessionController() {
    return mediaSessionModule.provideController();
  }

  @Override
  public NotificationController provideNotificationController() {
    return notificationModule.provideController();
  }

  private static final class Builder implements AudioComponent.Builder {
    private AudioComponentParameters parameters;

    private PlayerModule playerModule;

    private MediaSessionModule mediaSessionModule;

    private NotificationModule notificationModule;

    @Override
    public AudioComponent build() {
      // Only PlayerModule gets a default; the other three inputs must be supplied.
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (mediaSessionModule == null) {
        throw new IllegalStateException(MediaSessionModule.class.getCanonicalName() + " must be set");
      }
      if (notificationModule == null) {
        throw new IllegalStateException(NotificationModule.class.getCanonicalName() + " must be set");
      }
      if (parameters == null) {
        throw new IllegalStateException(AudioComponentParameters.class.getCanonicalName() + " must be set");
      }
      // Fields are copied in initialize, so setter calls on this builder after build do not affect
      // the returned component.
      return new DaggerAudioComponent(this);
    }

    @Override
    public Builder parameters(AudioComponentParameters parameters) {
      // Null fails here with NullPointerException, at the setter rather than later in build.
      this.parameters = Preconditions.checkNotNull(parameters);
      return this;
    }

    @Override
    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    @Override
    public Builder mediaSessionModule(MediaSessionModule mediaSessionModule) {
      this.mediaSessionModule = Preconditions.checkNotNull(mediaSessionModule);
      return this;
    }

    @Override
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }
  }
}
