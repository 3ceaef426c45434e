package melledex.main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Tells a form whether the record key it drew at random is already stored, so that it draws
 * again instead of saving a second record under the same key.
 */
public final class RecordKeys {

    private RecordKeys() {
    }

    /** Whether a row of the table already holds this value in the key column. */
    public static boolean stored(Connection con, String table, String column, String value) throws SQLException {
        try (PreparedStatement stm = con.prepareStatement("SELECT 1 FROM `" + table + "` WHERE `" + column + "` = ?")) {
            stm.setString(1, value);
            try (ResultSet rs = stm.executeQuery()) {
                return rs.next();
            }
        }
    }

    /**
     * The same, on a connection of its own. When the database cannot be asked, the key counts as
     * free, and the form's Submit reports the error.
     */
    public static boolean stored(String url, String user, String password, String table, String column, String value) {
        try (Connection con = DriverManager.getConnection(url, user, password)) {
            return stored(con, table, column, value);
        } catch (SQLException e) {
            return false;
        }
    }
}
