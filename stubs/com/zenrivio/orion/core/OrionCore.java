// Stand-in for the Orion server's core: its database and its string resources.
package com.zenrivio.orion.core;

import com.zenrivio.orion.core.util.resource.Resource;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

public class OrionCore {

    private static JdbcDataSource db;

    // The server's database: H2 at the system property orion.db.url, in memory by default
    public static synchronized DataSource getDb() {
        if (db == null) {
            db = new JdbcDataSource();
            db.setURL(System.getProperty("orion.db.url", "jdbc:h2:mem:orion;DB_CLOSE_DELAY=-1"));
        }
        return db;
    }

    public static Resource getResource(String name) {
        return new Resource(name);
    }
}
