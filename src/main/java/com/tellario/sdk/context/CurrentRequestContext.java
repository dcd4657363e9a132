/*
 * Holds per-request data in static ThreadLocals: the ticket, user agent, locale, user data map and
 * activity parameters. Code running on the request's thread can read these values without having
 * them passed along. RequestContextInterceptor calls clear and then set at the start of each
 * request, and the values are visible only on the thread that stored them.
 */
package com.tellario.sdk.context;

import java.util.Locale;
import java.util.Map;

public class CurrentRequestContext {

    private static ThreadLocal<String> ticketContext = new ThreadLocal<>();
    private static ThreadLocal<String> userAgentContext = new ThreadLocal<>();
    private static ThreadLocal<Locale> localeContext = new ThreadLocal<>();
    private static ThreadLocal<Map<String,Object>> userData = new ThreadLocal<>();

    private static ThreadLocal<String[]> activityParameters = new ThreadLocal<>();

    /**
     * A null locale is not stored and activity parameters are left untouched, so any earlier
     * values stay unless clear ran first.
     */
    public static void set(String ticket, String userAgent, Locale locale, Map<String,Object> userData) {
        ticketContext.set(ticket);
        CurrentRequestContext.userData.set(userData);
        userAgentContext.set(userAgent);
        if (locale != null) {
            localeContext.set(locale);
        }
    }

    public static String getTicket() {
        return ticketContext.get();
    }

    public static String getUserAgent() {
        return userAgentContext.get();
    }

    public static Map<String,Object> getUserData() {
        return userData.get();
    }

    public static Locale getLocale() {
        return localeContext.get();
    }

    public static void setUserData(Map<String,Object> userDataMap) {
        userData.set(userDataMap);
    }

    public static void setActivityParameters(String[] params) {
        activityParameters.set(params);
    }

    public static String[] getActivityParameters() {
        return activityParameters.get();
    }

    /**
     * All five entries are removed so that values from one request do not reach a later request
     * served by the same pooled thread.
     */
    public static void clear() {
        ticketContext.remove();
        userAgentContext.remove();
        localeContext.remove();
        userData.remove();
        activityParameters.remove();
    }
}
