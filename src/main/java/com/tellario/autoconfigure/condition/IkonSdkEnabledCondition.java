package com.tellario.autoconfigure.condition;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * Enables the SDK's beans unless the property {@code ikon.sdk.enabled} is {@code false}.
 */
public class IkonSdkEnabledCondition implements Condition {

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        return context.getEnvironment().getProperty("ikon.sdk.enabled", Boolean.class, true);
    }
}
