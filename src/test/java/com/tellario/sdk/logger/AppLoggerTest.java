/*
 * Checks that AppLogger returns a logger named after the class that calls it.
 */
package com.tellario.sdk.logger;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class AppLoggerTest {

    @Test
    void namesLoggerAfterCallingClass() {
        assertThat(AppLogger.getInstance().getLog().getName()).isEqualTo(AppLoggerTest.class.getName());
    }
}
