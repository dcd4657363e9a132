/*
 * Sends requests with different Authorization, User-Agent and locale inputs through MockMvc to
 * /context and checks the text that comes back. This pins down what the SDK stores for each
 * request, and shows that nothing carries over from the request before.
 */
package com.tellario.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class RequestContextInterceptorTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void storesTicketUserAgentAndLocaleOfEachRequest() throws Exception {
        // A "Bearer " prefix is expected to be stripped, so "Bearer t1" yields ticket t1.
        mvc.perform(get("/context?locale=en_US").header("Authorization", "Bearer t1").header("User-Agent", "ua/1"))
                .andExpect(content().string("ticket=t1, userAgent=ua/1, locale=en_US"));
        // A bare token without the prefix is kept as is, and a missing User-Agent header gives
        // null.
        mvc.perform(get("/context?locale=en").header("Authorization", "t2"))
                .andExpect(content().string("ticket=t2, userAgent=null, locale=en"));
        // The literal query value "null" comes back as the text null.
        mvc.perform(get("/context?locale=null").header("Authorization", "Bearer t3").header("User-Agent", "ua/1"))
                .andExpect(content().string("ticket=t3, userAgent=ua/1, locale=null"));
        // With no Authorization header every field is expected to be null, even though a locale is
        // given.
        mvc.perform(get("/context?locale=en_US"))
                .andExpect(content().string("ticket=null, userAgent=null, locale=null"));
    }
}
