/*
 * Checks that the productProperties endpoint names settings only for GROUPSHD7000; the \r is
 * stripped because println may end lines with \r\n.
 */
package com.zenrivio.GROUPSHD7000;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProductSettingsFormatterTest extends HostTest {

    @Test
    void productPropertiesAreNamed() throws Exception {
        // szDATVersion is named "DAT Version", while szUnknown comes back as its key.
        assertEquals("General\nDAT Version\nszUnknown\n",
                get("productProperties?product=GROUPSHD7000&section=General&setting=szDATVersion&setting=szUnknown")
                        .body().replace("\r", ""));
    }

    @Test
    void otherProductsPropertiesComeBackAsGiven() throws Exception {
        assertEquals("General\nszDATVersion\n",
                get("productProperties?product=OTHER&section=General&setting=szDATVersion").body().replace("\r", ""));
    }
}
