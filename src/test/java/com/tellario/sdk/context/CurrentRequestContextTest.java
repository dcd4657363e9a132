/*
 * Calls CurrentRequestContext directly, without a web request. It sets values in several steps,
 * checks what each step left in place, then clears everything.
 */
package com.tellario.sdk.context;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CurrentRequestContextTest {

    @Test
    void keepsValuesUntilClear() {
        CurrentRequestContext.setActivityParameters(new String[] {"a"});
        CurrentRequestContext.set("t1", "ua", Locale.GERMANY, null);
        // A second set with a null locale still leaves GERMANY in place, and it replaces the user
        // data.
        CurrentRequestContext.set("t2", "ua", null, Map.of("id", 7));
        assertThat(CurrentRequestContext.getLocale()).isEqualTo(Locale.GERMANY);
        // The activity parameters were set before either set call and are expected to survive
        // both.
        assertThat(CurrentRequestContext.getActivityParameters()).containsExactly("a");
        assertThat(CurrentRequestContext.getUserData()).containsEntry("id", 7);

        // After clear, all five getters are expected to return null.
        CurrentRequestContext.clear();
        assertThat(CurrentRequestContext.getTicket()).isNull();
        assertThat(CurrentRequestContext.getUserAgent()).isNull();
        assertThat(CurrentRequestContext.getLocale()).isNull();
        assertThat(CurrentRequestContext.getUserData()).isNull();
        assertThat(CurrentRequestContext.getActivityParameters()).isNull();
    }
}
