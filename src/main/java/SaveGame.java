import javax.microedition.rms.RecordStore;

/**
 * Keeps the high-score record, in the form that loadScores reads, as the one record of the
 * phone's record store, so the table outlives the game being closed and started again.
 */
public class SaveGame {
    static final String STORE_NAME = "PoleVaultScores";

    /** Returns the saved record, or null when none is saved yet. */
    public static String getGameData() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, false);
            try {
                return new String(rs.getRecord(1), "UTF-8");
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveGame(String data) {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            byte[] bytes = data.getBytes("UTF-8");
            if (rs.getNumRecords() == 0) rs.addRecord(bytes, 0, bytes.length);
            else rs.setRecord(1, bytes, 0, bytes.length);
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Here is an exception in saving Game settings" + e);
        }
    }
}
