/*
 * Each call to create returns a new NotificationConfigurationBuilderImpl bound to the given
 * Context.
 */
package org.acra.config;

import android.content.Context;

import androidx.annotation.NonNull;

public class NotificationConfigurationBuilderFactory implements ConfigurationBuilderFactory {

    @Override
    @NonNull
    public ConfigurationBuilder create(@NonNull Context context) {
        return new NotificationConfigurationBuilderImpl(context);
    }
}
