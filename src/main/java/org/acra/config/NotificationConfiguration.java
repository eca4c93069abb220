/*
 * Holds the settings for a report notification as an immutable value: the constructor reads a
 * NotificationConfigurationBuilderImpl once and copies each result into a final field, and the
 * accessors only return those copies. Texts are Strings and icons are drawable resource IDs. The
 * channel settings and flags are plain values, so the object keeps no reference to the builder or
 * to a Context.
 */
package org.acra.config;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Default serialization covers the whole state, since every field is either a primitive or a
 * String.
 */
public final class NotificationConfiguration implements Serializable, Configuration {

    private final boolean enabled;

    private final @DrawableRes int resIcon;

    private final @Nullable String title;

    private final @Nullable String text;

    private final @Nullable String tickerText;

    private final @NonNull  String sendButtonText;

    private final @DrawableRes int resSendButtonIcon;

    private final @NonNull String discardButtonText;

    private final @DrawableRes int resDiscardButtonIcon;

    private final @Nullable String channelName;

    private final @Nullable String channelDescription;

    private final int resChannelImportance;

    private final @Nullable String sendWithCommentButtonText;

    private final @DrawableRes int resSendWithCommentButtonIcon;

    private final @Nullable String commentPrompt;

    private final boolean sendOnClick;

    /**
     * Each builder accessor is called exactly once, in field order, so a later change to the
     * builder never reaches this object. The annotations are not enforced here: whatever an
     * accessor returns, null included, is stored as is.
     */
    public NotificationConfiguration(@NonNull NotificationConfigurationBuilderImpl builder) {
        enabled = builder.enabled();
        resIcon = builder.resIcon();
        title = builder.title();
        text = builder.text();
        tickerText = builder.tickerText();
        sendButtonText = builder.sendButtonText();
        resSendButtonIcon = builder.resSendButtonIcon();
        discardButtonText = builder.discardButtonText();
        resDiscardButtonIcon = builder.resDiscardButtonIcon();
        channelName = builder.channelName();
        channelDescription = builder.channelDescription();
        resChannelImportance = builder.resChannelImportance();
        sendWithCommentButtonText = builder.sendWithCommentButtonText();
        resSendWithCommentButtonIcon = builder.resSendWithCommentButtonIcon();
        commentPrompt = builder.commentPrompt();
        sendOnClick = builder.sendOnClick();
    }

    /**
     * Required by Configuration; it returns the flag captured at construction rather than asking
     * the builder again.
     */
    @Override
    public boolean enabled() {
        return enabled;
    }

    @DrawableRes
    public int resIcon() {
        return resIcon;
    }

    @Nullable
    public String title() {
        return title;
    }

    @Nullable
    public String text() {
        return text;
    }

    @Nullable
    public String tickerText() {
        return tickerText;
    }

    @NonNull
    public String sendButtonText() {
        return sendButtonText;
    }

    @DrawableRes
    public int resSendButtonIcon() {
        return resSendButtonIcon;
    }

    @NonNull
    public String discardButtonText() {
        return discardButtonText;
    }

    /***
     * Defines the icon for the discard button (e.g. an exit icon)
     *
     * @return Icon resource ID for the discard button.
     */
    @DrawableRes
    public int resDiscardButtonIcon() {
        return resDiscardButtonIcon;
    }

    @Nullable
    public String channelName() {
        return channelName;
    }

    @Nullable
    public String channelDescription() {
        return channelDescription;
    }

    /**
     * Unlike the other res-prefixed members, this int carries no resource annotation, so any int
     * value passes through unchanged.
     */
    public int resChannelImportance() {
        return resChannelImportance;
    }

    @Nullable
    public String sendWithCommentButtonText() {
        return sendWithCommentButtonText;
    }

    @DrawableRes
    public int resSendWithCommentButtonIcon() {
        return resSendWithCommentButtonIcon;
    }

    @Nullable
    public String commentPrompt() {
        return commentPrompt;
    }

    public boolean sendOnClick() {
        return sendOnClick;
    }
}
