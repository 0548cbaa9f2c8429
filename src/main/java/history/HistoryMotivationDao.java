package history;

/**
 * DAO of the history database. It declares no queries; the database only names it.
 */
public interface HistoryMotivationDao {
}
