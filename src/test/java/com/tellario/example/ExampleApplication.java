/*
 * Minimal Spring Boot host that imports the SDK configuration and exposes one GET endpoint,
 * /context, which logs a line and echoes the ticket, user agent and locale held in
 * CurrentRequestContext for the current request, so tests can see what the SDK stored.
 */
package com.tellario.example;

import com.tellario.sdk.config.IkonSdkConfig;
import com.tellario.sdk.context.CurrentRequestContext;
import com.tellario.sdk.logger.AppLogger;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Example host application: brings the SDK in and shows what the interceptor stored for the request.
 */
@SpringBootApplication
@Import(IkonSdkConfig.class)
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @GetMapping("/context")
    public String context() {
        AppLogger.getInstance().getLog().info("Serving /context");
        // Java string concatenation turns any missing value into the text "null", which is the
        // form the tests compare against.
        return "ticket=" + CurrentRequestContext.getTicket()
                + ", userAgent=" + CurrentRequestContext.getUserAgent()
                + ", locale=" + CurrentRequestContext.getLocale();
    }
}
