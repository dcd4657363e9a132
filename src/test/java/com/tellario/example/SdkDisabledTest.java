/*
 * Starts the full application with ikon.sdk.enabled set to false and checks that the SDK stays out
 * of the request path: no interceptor bean exists, yet /context still answers, with nothing
 * stored.
 */
package com.tellario.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.tellario.sdk.interceptor.RequestContextInterceptor;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.web.servlet.MockMvc;

/**
 * IkonSdkEnabledCondition reads this property and treats it as true when it is absent, so the
 * false value must be set explicitly here.
 */
@SpringBootTest(properties = "ikon.sdk.enabled=false")
@AutoConfigureMockMvc
class SdkDisabledTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ApplicationContext context;

    @Test
    void switchedOffStoresNothing() throws Exception {
        assertThat(context.getBeansOfType(RequestContextInterceptor.class)).isEmpty();
        // The Authorization header is sent anyway, to show that it is ignored when no interceptor
        // is registered.
        mvc.perform(get("/context").header("Authorization", "Bearer t1"))
                .andExpect(content().string("ticket=null, userAgent=null, locale=null"));
    }
}
