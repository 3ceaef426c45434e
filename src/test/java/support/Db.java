package support;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** Plain SQL on the database the screens use, for filling tables and checking what they hold. */
public final class Db {

    public static final String URL = "jdbc:mysql://db.example:3306/app_db";

    private Db() {
    }

    public static Connection connect() throws SQLException {
        return DriverManager.getConnection(URL, "test", "test");
    }

    /** Runs one statement with its parameters; returns the rows it changed. */
    public static int exec(String sql, Object... params) {
        try (Connection con = connect(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            return st.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    /** Empties the given tables. */
    public static void clear(String... tables) {
        for (String table : tables) {
            exec("DELETE FROM `" + table + "`");
        }
    }

    /** The rows of a query, each a list of its values. */
    public static List<List<Object>> rows(String sql, Object... params) {
        try (Connection con = connect(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            List<List<Object>> rows = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    List<Object> row = new ArrayList<>();
                    for (int i = 1; i <= columns; i++) {
                        row.add(rs.getObject(i));
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    /** The first value of the first row of a query. */
    public static Object value(String sql, Object... params) {
        List<List<Object>> rows = rows(sql, params);
        return rows.isEmpty() ? null : rows.get(0).get(0);
    }
}
