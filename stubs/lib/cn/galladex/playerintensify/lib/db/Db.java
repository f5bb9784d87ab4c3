// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.db;

import java.io.File;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/** 极简 SQLite 查询构造器: 表名与列名只取自实体字段, 所有值都作为 PreparedStatement 参数 */
public class Db<T> {
    private static String url;

    private final Class<T> clazz;
    private final String table;
    /** 列名 -> 字段 (声明顺序) */
    private final Map<String, Field> columns = new LinkedHashMap<>();
    private final Where where = new Where();
    private final Update update = new Update();

    private Db(Class<T> clazz) {
        this.clazz = clazz;
        this.table = snake(clazz.getSimpleName().replaceAll("Entity$", ""));
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                columns.put(snake(field.getName()), field);
            }
        }
    }

    /** 记住数据库文件的 JDBC 地址 (创建父目录) */
    public static void connect(File dbFile) {
        File parent = dbFile.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        url = "jdbc:sqlite:" + dbFile.getAbsolutePath();
    }

    /** 针对一个实体类的构造器 */
    public static <T> Db<T> use(Class<T> clazz) {
        return new Db<>(clazz);
    }

    /** 查询条件 */
    public Where where() {
        return where;
    }

    /** 更新内容 */
    public Update update() {
        return update;
    }

    /** 执行 */
    public Execution execution() {
        return new Execution();
    }

    /** 查询条件: eq / 排序 / 分页 */
    public class Where {
        private final List<String> conditions = new ArrayList<>();
        private final List<Object> params = new ArrayList<>();
        private final List<String> orders = new ArrayList<>();
        private Integer limit;
        private Integer offset;

        /** column = value */
        public Where eq(SFunction<T, ?> column, Object value) {
            conditions.add(quote(column(column)) + " = ?");
            params.add(value);
            return this;
        }

        /** 按列降序 */
        public Where orderByDesc(SFunction<T, ?> column) {
            orders.add(quote(column(column)) + " DESC");
            return this;
        }

        /** 第 pageNo 页 (从 1 开始), 每页 pageSize 行 */
        public Where limit(int pageNo, int pageSize) {
            limit = pageSize;
            offset = (Math.max(pageNo, 1) - 1) * pageSize;
            return this;
        }

        private String whereSql() {
            return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
        }

        private String orderSql() {
            return orders.isEmpty() ? "" : " ORDER BY " + String.join(", ", orders);
        }
    }

    /** 更新内容: 只收集条件为 true 的列 */
    public class Update {
        private final Map<String, Object> sets = new LinkedHashMap<>();

        /** condition 为 true 时 column = value */
        public Update set(boolean condition, SFunction<T, ?> column, Object value) {
            if (condition) {
                sets.put(column(column), value);
            }
            return this;
        }
    }

    /** 执行 SQL */
    public class Execution {
        /** 按实体字段建表 (不存在时) */
        public void create() {
            StringJoiner defs = new StringJoiner(", ");
            columns.forEach((col, field) -> defs.add(quote(col) + " " + ("id".equals(field.getName()) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()))));
            execute("CREATE TABLE IF NOT EXISTS " + quote(table) + " (" + defs + ")", List.of());
        }

        /** 插入一行, id 为 null 时不写 id 并回填生成的 id; 返回行数 */
        public int insert(T entity) {
            StringJoiner cols = new StringJoiner(", ");
            StringJoiner marks = new StringJoiner(", ");
            List<Object> params = new ArrayList<>();
            Field idField = null;
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                Object value = get(e.getValue(), entity);
                if ("id".equals(e.getValue().getName())) {
                    idField = e.getValue();
                    if (value == null) {
                        continue;
                    }
                }
                cols.add(quote(e.getKey()));
                marks.add("?");
                params.add(value);
            }
            String sql = "INSERT INTO " + quote(table) + " (" + cols + ") VALUES (" + marks + ")";
            try (Connection conn = connection(); PreparedStatement ps = prepare(conn, sql, params)) {
                int rows = ps.executeUpdate();
                if (idField != null && get(idField, entity) == null) {
                    try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT last_insert_rowid()")) {
                        if (rs.next()) {
                            idField.set(entity, convert(rs.getLong(1), idField.getType()));
                        }
                    }
                }
                return rows;
            } catch (SQLException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** 符合条件的第一行, 没有时为 null */
        public T selectOne() {
            List<T> rows = query("SELECT * FROM " + quote(table) + where.whereSql() + where.orderSql() + " LIMIT 1", where.params);
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** 符合条件的所有行 (含分页) */
        public List<T> list() {
            List<Object> params = new ArrayList<>(where.params);
            String sql = "SELECT * FROM " + quote(table) + where.whereSql() + where.orderSql();
            if (where.limit != null) {
                sql += " LIMIT ? OFFSET ?";
                params.add(where.limit);
                params.add(where.offset);
            }
            return query(sql, params);
        }

        /** 分页查询: 本页记录 */
        public Page<T> page() {
            return new Page<>(list());
        }

        /** 按 id 更新收集到的列; 没有要更新的列时返回 0 */
        public int updateById(Integer id) {
            if (update.sets.isEmpty()) {
                return 0;
            }
            StringJoiner sets = new StringJoiner(", ");
            update.sets.keySet().forEach(col -> sets.add(quote(col) + " = ?"));
            List<Object> params = new ArrayList<>(update.sets.values());
            params.add(id);
            return execute("UPDATE " + quote(table) + " SET " + sets + " WHERE \"id\" = ?", params);
        }

        private int execute(String sql, List<Object> params) {
            try (Connection conn = connection(); PreparedStatement ps = prepare(conn, sql, params)) {
                return ps.executeUpdate();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        private List<T> query(String sql, List<Object> params) {
            try (Connection conn = connection(); PreparedStatement ps = prepare(conn, sql, params); ResultSet rs = ps.executeQuery()) {
                List<T> result = new ArrayList<>();
                while (rs.next()) {
                    T entity = clazz.getDeclaredConstructor().newInstance();
                    for (Map.Entry<String, Field> e : columns.entrySet()) {
                        Object value = convert(rs.getObject(e.getKey()), e.getValue().getType());
                        if (value != null) {
                            e.getValue().set(entity, value);
                        }
                    }
                    result.add(entity);
                }
                return result;
            } catch (SQLException | ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** getter 引用 -> 字段 -> 列名 (只认实体自己的字段) */
    private String column(SFunction<T, ?> getter) {
        try {
            Method writeReplace = getter.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String name = ((SerializedLambda) writeReplace.invoke(getter)).getImplMethodName();
            name = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
            String column = snake(Character.toLowerCase(name.charAt(0)) + name.substring(1));
            if (!columns.containsKey(column)) {
                throw new IllegalArgumentException("no field for " + name + " in " + clazz.getName());
            }
            return column;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Connection connection() throws SQLException {
        if (url == null) {
            throw new IllegalStateException("Db.connect(File) has not been called");
        }
        return DriverManager.getConnection(url);
    }

    private static PreparedStatement prepare(Connection conn, String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            Object value = params.get(i);
            ps.setObject(i + 1, value instanceof Boolean b ? (b ? 1 : 0) : value);
        }
        return ps;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** 把读出的值转为字段的 (装箱) 类型 */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number n) {
            if (type == Integer.class || type == int.class) {
                return n.intValue();
            }
            if (type == Long.class || type == long.class) {
                return n.longValue();
            }
            if (type == Double.class || type == double.class) {
                return n.doubleValue();
            }
            if (type == Float.class || type == float.class) {
                return n.floatValue();
            }
            if (type == Boolean.class || type == boolean.class) {
                return n.intValue() != 0;
            }
        }
        return type == String.class ? value.toString() : value;
    }

    private static String sqlType(Class<?> type) {
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class || type == Boolean.class || type == boolean.class) {
            return "INTEGER";
        }
        return type == Double.class || type == double.class || type == Float.class || type == float.class ? "REAL" : "TEXT";
    }

    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    /** 驼峰转下划线 */
    private static String snake(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
