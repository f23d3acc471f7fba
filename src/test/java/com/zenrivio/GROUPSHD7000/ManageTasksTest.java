package com.zenrivio.GROUPSHD7000;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ManageTasksTest extends HostTest {

    @Test
    void updateTaskAnswersNone() throws Exception {
        assertEquals(204, get("ManageTasks.UpdateUpdateSettings.do").statusCode());
    }
}
