package unnamed;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoder {
    public final Writer writer;
    private final String indent, keyValueSeparator, lineSeparator, itemSeparator;
    private int depth;

    public JsonEncoder(Writer writer, String indent, String keyValueSeparator, String lineSeparator, String itemSeparator) {
        this.writer = writer;
        this.indent = indent;
        this.keyValueSeparator = keyValueSeparator;
        this.lineSeparator = lineSeparator;
        this.itemSeparator = itemSeparator;
    }

    public JsonEncoder write(Object value) throws IOException {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            writer.write(String.valueOf(value));
        } else if (value instanceof CharSequence) {
            writer.write(JSONObject.quote(value.toString()));
        } else if (value instanceof Map) {
            writeAll("{", ((Map<?, ?>) value).entrySet(), "}");
        } else if (value instanceof Collection) {
            writeAll("[", (Collection<?>) value, "]");
        } else {
            throw new EncodeException("No encoder for " + value.getClass());
        }
        return this;
    }

    private void writeAll(String open, Collection<?> items, String close) throws IOException {
        writer.write(open);
        depth++;
        String separator = "";
        for (Object item : items) {
            writer.write(separator);
            newLine();
            separator = itemSeparator;
            if (item instanceof Map.Entry) {
                write(String.valueOf(((Map.Entry<?, ?>) item).getKey()));
                writer.write(keyValueSeparator);
                item = ((Map.Entry<?, ?>) item).getValue();
            }
            write(item);
        }
        depth--;
        if (!items.isEmpty()) {
            newLine();
        }
        writer.write(close);
    }

    private void newLine() throws IOException {
        writer.write(lineSeparator);
        for (int i = 0; i < depth; i++) {
            writer.write(indent);
        }
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
