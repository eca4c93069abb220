/*
 * Declares the fluent setters for the notification settings that NotificationConfiguration later
 * reads; every setter returns a non-null builder so that calls can be chained. Every text setting
 * comes in a pair, one taking a String and one taking a string resource ID. Icons can be set only
 * by drawable resource ID.
 */
package org.acra.config;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface NotificationConfigurationBuilder extends ConfigurationBuilder {
    @NonNull
    NotificationConfigurationBuilder setEnabled(boolean enabled);

    @NonNull
    NotificationConfigurationBuilder setResIcon(@DrawableRes int res);

    @NonNull
    NotificationConfigurationBuilder setTitle(@Nullable String title);

    /**
     * String-resource form of setTitle; this interface declares no precedence between the two
     * forms when both are called, and the same holds for every other text pair.
     */
    @NonNull
    NotificationConfigurationBuilder setResTitle(@StringRes int res);

    @NonNull
    NotificationConfigurationBuilder setText(@Nullable String text);

    @NonNull
    NotificationConfigurationBuilder setResText(@StringRes int res);

    @NonNull
    NotificationConfigurationBuilder setTickerText(@Nullable String tickerText);

    @NonNull
    NotificationConfigurationBuilder setResTickerText(@StringRes int res);

    @NonNull
    NotificationConfigurationBuilder setSendButtonText(@NonNull String sendButtonText);

    @NonNull
    NotificationConfigurationBuilder setResSendButtonText(@StringRes int res);

    @NonNull
    NotificationConfigurationBuilder setResSendButtonIcon(@DrawableRes int res);

    @NonNull
    NotificationConfigurationBuilder setDiscardButtonText(@NonNull String discardButtonText);

    /**
     * Defines the text for the discard button.
     *
     * @param res Resource ID for the discard button text.
     * @return A builder to continue using.
     */
    @NonNull
    NotificationConfigurationBuilder setResDiscardButtonText(@StringRes int res);

    /**
     * Defines the icon for the discard button (e.g. an exit icon)
     *
     * @param res Icon resource ID for the discard button.
     * @return A builder to continue using.
     */
    @NonNull
    NotificationConfigurationBuilder setResDiscardButtonIcon(@DrawableRes int res);

    @NonNull
    NotificationConfigurationBuilder setChannelName(@Nullable String name);

    @NonNull
    NotificationConfigurationBuilder setResChannelName(@StringRes int res);

    @NonNull
    NotificationConfigurationBuilder setChannelDescription(@Nullable String description);

    @NonNull
    NotificationConfigurationBuilder setResChannelDescription(@StringRes int res);

    /**
     * This setter takes a plain int with no resource annotation, unlike the other res-prefixed
     * setters.
     */
    @NonNull
    NotificationConfigurationBuilder setResChannelImportance(int importance);

    @NonNull
    NotificationConfigurationBuilder setSendWithCommentButtonText(@Nullable String commentButtonText);

    @NonNull
    NotificationConfigurationBuilder setResSendWithCommentButtonText(@StringRes int res);

    @NonNull
    NotificationConfigurationBuilder setResSendWithCommentButtonIcon(@DrawableRes int res);

    @NonNull
    NotificationConfigurationBuilder setCommentPrompt(@Nullable String commentPrompt);

    @NonNull
    NotificationConfigurationBuilder setResCommentPrompt(@StringRes int res);

    /**
     * Sets the flag that NotificationConfiguration exposes through sendOnClick().
     */
    @NonNull
    NotificationConfigurationBuilder setSendOnClick(boolean sendOnClick);
}
