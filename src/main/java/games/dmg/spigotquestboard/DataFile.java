package games.dmg.spigotquestboard;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/** A file in the data folder that holds one entry a line, its fields separated by tabs. */
final class DataFile {
    private DataFile() {}

    /** Parses every line; a missing file holds none, and what cannot be parsed names the file. */
    static <T> List<T> read(Path file, Function<String[], T> parser) throws IOException {
        if (Files.notExists(file)) return List.of();
        try {
            return Files.readAllLines(file).stream().map(line -> parser.apply(line.split("\t", -1))).toList();
        } catch (IOException | RuntimeException exception) {
            throw new IOException("Unreadable data in " + file, exception);
        }
    }

    static void write(Path file, Stream<String> lines) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        Files.write(file, lines.toList());
    }
}
