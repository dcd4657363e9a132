package com.tellario.sdk.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * SDK entry point. Spring component scanning picks up every
 * {@code @Component} / {@code @Configuration} under {@code com.tellario.sdk}.
 */
@Configuration
@ComponentScan(basePackages = {"com.tellario.sdk"})
public class IkonSdkConfig {
}
