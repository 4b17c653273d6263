/*
 * Reads one JSON object into a DocumentData value. Each key is matched by its index in a fixed
 * list of short names, and each recognised key fills one local. Unknown keys are skipped together
 * with their values. Two-element arrays become points scaled by the factor f.
 */
package unnamed;

import android.graphics.PointF;

public final class DocumentDataParser implements ValueParser {

    public static final DocumentDataParser INSTANCE;

    public static final ColumnSchema.ColumnSchemaBuilder FIELD_NAMES;

    @Override
    public Object parse(ColumnSchema reader, float f) throws JsonParseException {
        reader.beginObject();
        String docAdapter = null;
        String identity = null;
        PointF apiError = null;
        PointF id = null;
        int sceneId = 0;
        float z = 0.0f;
        float y = 0.0f;
        float x = 0.0f;
        float contentItem = 0.0f;
        int value = 0;
        int type = 0;
        // plus starts at 3, so a missing "j" key gives the same value as an out-of-range one.
        int plus = 3;

        // The boolean for "of" is true unless the object says otherwise.
        boolean b = true;
        while (reader.hasNext()) {
            // selectName returns the key's position in FIELD_NAMES, 0 for "t" through 12 for "sz";
            // a key not in the list falls to default.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    docAdapter = reader.nextString();
                    break;
                case 1:
                    identity = reader.nextString();
                    break;
                case 2:
                    x = (float) reader.nextDouble();
                    break;
                case 3:
                    int n = reader.nextInt();
                    // Out-of-range values fall back to the default of 3
                    float dimension = 3;
                    if (n <= 2 && n >= 0) {
                        // Only 0, 1 and 2 index the array from AnalyticsTracker.values(3). For
                        // example, n = 1 takes its second entry, while n = 5 or n = -1 keeps 3.
                        dimension = AnalyticsTracker.values(3)[n];
                    }
                    // The float is truncated to an int.
                    plus = (int) dimension;
                    break;
                case 4:
                    sceneId = reader.nextInt();
                    break;
                case 5:
                    y = (float) reader.nextDouble();
                    break;
                case 6:
                    z = (float) reader.nextDouble();
                    break;
                case 7:
                    type = JsonUtils.jsonToColor(reader);
                    break;
                case 8:
                    value = JsonUtils.jsonToColor(reader);
                    break;
                case 9:
                    contentItem = (float) reader.nextDouble();
                    break;
                case 10:
                    b = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    float offsetInSeconds = (float) reader.nextDouble();
                    float currentModuleId = (float) reader.nextDouble();
                    // Both coordinates are multiplied by f; for example, [2, 3] with f = 1.5 gives
                    // PointF(3.0, 4.5). endArray must follow, or the reader would stay inside the
                    // array.
                    apiError = new PointF(offsetInSeconds * f, currentModuleId * f);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    float maxPosition = (float) reader.nextDouble();
                    float position = (float) reader.nextDouble();
                    id = new PointF(maxPosition * f, position * f);
                    reader.endArray();
                    break;
                default:
                    // Both the name and its value are consumed, so the loop resumes at the next
                    // key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // Absent strings and points stay null, and absent numbers stay 0.
        return new DocumentData(docAdapter, identity, x, plus, sceneId, y, z, type, value, contentItem, b, apiError, id);
    }

    static {
        DocumentDataParser documentDataParser = new DocumentDataParser();
        INSTANCE = documentDataParser;
        // The order of these keys fixes the case numbers in parse, so inserting or reordering one
        // shifts every later case.
        FIELD_NAMES = ColumnSchema.ColumnSchemaBuilder.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    }
}
