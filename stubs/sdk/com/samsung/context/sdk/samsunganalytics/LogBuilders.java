/*
 * Stand-in for the maker's analytics SDK (see SamsungAnalytics): builders that turn a screen view,
 * an event or a status into the map of fields that sendLog takes.
 */
package com.samsung.context.sdk.samsunganalytics;

import java.util.HashMap;
import java.util.Map;

public class LogBuilders {

    public static class ScreenViewBuilder {
        protected final Map<String, String> fields = new HashMap<>();

        public ScreenViewBuilder setScreenView(String screenId) {
            fields.put("screen", screenId);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends ScreenViewBuilder {
        @Override
        public EventBuilder setScreenView(String screenId) {
            super.setScreenView(screenId);
            return this;
        }

        public EventBuilder setEventName(String eventId) {
            fields.put("event", eventId);
            return this;
        }

        public EventBuilder setEventValue(long value) {
            fields.put("value", String.valueOf(value));
            return this;
        }

        public EventBuilder setDimension(Map<String, String> dimension) {
            fields.putAll(dimension);
            return this;
        }
    }

    public static class QuickSettingBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public QuickSettingBuilder set(String featureId, int value) {
            fields.put(featureId, String.valueOf(value));
            return this;
        }

        public QuickSettingBuilder set(String featureId, String value) {
            fields.put(featureId, value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}
