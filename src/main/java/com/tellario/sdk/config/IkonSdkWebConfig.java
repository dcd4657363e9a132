/*
 * Adds the SDK's request interceptor to Spring MVC's interceptor chain, but only when
 * IkonSdkEnabledCondition matches.
 */
package com.tellario.sdk.config;

import com.tellario.autoconfigure.condition.IkonSdkEnabledCondition;
import com.tellario.sdk.interceptor.RequestContextInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Registers {@link RequestContextInterceptor} on the {@link InterceptorRegistry}
 * so it is wired into Spring MVC's mapped request interceptors.
 */
@Component
@Conditional(IkonSdkEnabledCondition.class)
public class IkonSdkWebConfig implements WebMvcConfigurer {

    /**
     * The interceptor bean carries the same condition, so it exists whenever this configurer does.
     */
    @Autowired
    private RequestContextInterceptor requestContextInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are given, so the interceptor applies to every mapped handler.
        registry.addInterceptor(requestContextInterceptor);
    }
}
