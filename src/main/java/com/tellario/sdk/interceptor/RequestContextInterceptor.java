/*
 * Before each mapped handler runs, this resets the thread's CurrentRequestContext. When an
 * Authorization header is present, it fills the context with the token, the User-Agent header and
 * a locale parsed from the locale request parameter. It never blocks a request, because preHandle
 * returns the interface's default result, which is true.
 */
package com.tellario.sdk.interceptor;

import com.tellario.autoconfigure.condition.IkonSdkEnabledCondition;
import com.tellario.sdk.context.CurrentRequestContext;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Locale;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Component
@Conditional(IkonSdkEnabledCondition.class)
public class RequestContextInterceptor implements HandlerInterceptor {
    private static final String AUTH_PREFIX = "Bearer ";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Clearing first means a request with no Authorization header leaves the context empty
        // instead of keeping values from an earlier request on this thread.
        CurrentRequestContext.clear();
        String authToken = request.getHeader("Authorization");
        if (authToken != null) {
            // The prefix check is case-sensitive. For example, "Bearer abc" is stored as "abc",
            // while "bearer abc" is stored unchanged.
            if (authToken.startsWith(AUTH_PREFIX)) {
                authToken = authToken.substring(AUTH_PREFIX.length());
            }
            String locale = request.getParameter("locale");
            Locale localeObj = null;
            // The literal text "null" is treated the same as a missing parameter.
            if (locale != null && !locale.equals("null")) {
                // For example, "en_US" splits into ["en", "US"] and becomes Locale.of("en", "US").
                // Any third part, such as in "en_US_POSIX", is ignored.
                String[] localeStringArray = locale.split("_");
                // A locale without a country part (e.g. "en") has only the language
                if (localeStringArray.length > 1) {
                    localeObj = Locale.of(localeStringArray[0], localeStringArray[1]);
                } else {
                    localeObj = Locale.of(localeStringArray[0]);
                }
            }
            // User data is passed as null. If no locale was parsed, the locale slot stays empty
            // after the earlier clear.
            CurrentRequestContext.set(authToken, request.getHeader("User-Agent"), localeObj, null);
        }
        return HandlerInterceptor.super.preHandle(request, response, handler);
    }

    private boolean isBodyAllowedForMethod(HttpServletRequest request) {
        String method = request.getMethod();
        return "POST".equalsIgnoreCase(method)
                || "PUT".equalsIgnoreCase(method)
                || "PATCH".equalsIgnoreCase(method)
                || "DELETE".equalsIgnoreCase(method);
    }

    private String getRequestBody(HttpServletRequest request) throws IOException {
        if (request.getContentLength() <= 0) {
            return null;
        }
        try (BufferedReader reader = request.getReader()) {
            return reader.lines().collect(Collectors.joining(System.lineSeparator()));
        }
    }

}
