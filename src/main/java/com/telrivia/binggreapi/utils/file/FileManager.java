package com.telrivia.binggreapi.utils.file;

import com.telrivia.binggreapi.functions.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * 파일을 다루기 위한 매니저
 */
public class FileManager {

    /**
     * These are the same instances GsonManager holds, so the UUID, Location and LocalDateTime
     * adapters apply here.
     */
    private final static Gson defaultGson = GsonManager.getDefaultGson();
    private final static Gson prettyGson = GsonManager.getPrettyGson();

    /**
     * 문자열 Json을 JsonObject로 변환해 리턴해줍니다.
     * @param json 문자열 Json
     * @return JsonObject
     */
    public static JsonObject toJsonObject(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * 객체를 문자열 Json으로 만들어 리턴합니다.
     * @param object 객체
     * @return 문자열 Json
     */
    public static String toJson(Object object) {
        return defaultGson.toJson(object);
    }

    /**
     * Json 문자열을 객체로 만들어 리턴합니다.
     * @param json 문자열 Json
     * @param clazz 객체의 Class 객체
     * @return 객체
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        return defaultGson.fromJson(json, clazz);
    }

    /**
     * 문자열 Json을 바탕으로 Json 객체를 만들어 냅니다.
     *
     * @param json 문자열 Json
     * @return Json Object
     */
    public static JsonObject read(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }


    /**
     * 객체를 Json으로 변환해 파일을 생성합니다.
     *
     * @param file   파일
     * @param object 객체
     */
    public static void write(File file, Object object) {
        // Parent directories and an empty file are created first. A failure to create or write the
        // file is thrown.
        if (!file.exists()) {
            if (!file.getAbsoluteFile().getParentFile().exists()) {
                file.getAbsoluteFile().getParentFile().mkdirs();
            }
            Path path = Paths.get(file.getPath());
            try {
                Files.createFile(path);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        String jsonContent = GsonManager.getPrettyGson().toJson(object);
        // Files.newOutputStream truncates existing content, so the file holds only this object's
        // pretty JSON, written as UTF-8.
        try (OutputStream outputStream = Files.newOutputStream(file.toPath());
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
             BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);) {
            bufferedWriter.write(jsonContent);
        } catch (IOException exception) {
            throw new RuntimeException("Failed to write to file: " + file.getPath(), exception);
        }
    }

    /**
     * 해당 Class 타입의 모든 Json 파일을 읽어오는 메소드
     *
     * @param clazz Class 타입
     * @param path  경로
     * @return Class
     */
    public static <T> List<T> read(Class<T> clazz, String path) {
        List<T> list = new ArrayList<>();

        // Example files and folders are already skipped, and files not ending in .json are left
        // out.
        List<File> files = FileManager.readFiles(path);
        for (File file : files) {
            if (file.getName().endsWith(".json")) {
                list.add(read(clazz, file));
            }
        }
        return list;
    }

    /**
     * 해당 Class 타입의 Json 파일을 읽어오는 메소드
     *
     * @param clazz Class 타입
     * @param file  파일
     * @return Class
     */
    public static <T> T read(Class<T> clazz, File file) {
        // Returns null for a missing or non-.json file. A read failure is rethrown without its
        // cause, and parse errors from Gson pass through.
        if (file.exists() && file.getName().endsWith(".json")) {
            try {
                String json = Files.readString(file.toPath());
                return defaultGson.fromJson(json, clazz);
            } catch (IOException e) {
                throw new RuntimeException("파일 캐스트에 실패했습니다.");
            }
        }
        return null;
    }

    /**
     * Class 타입의 Json 파일을 읽어, 콜백을 실행하는 메소드
     *
     * @param clazz    Class 타입
     * @param file     파일
     * @param callback 콜백
     */
    public static <T> void readAsync(Class<T> clazz, File file, Callback<T> callback) {
        // Runs on the calling thread. The callback is called exactly once, with null for a missing
        // or non-.json file.
        if (file.exists() && file.getName().endsWith(".json")) {
            try {
                String json = Files.readString(file.toPath());
                callback.accept(defaultGson.fromJson(json, clazz));
                return;
            } catch (IOException exception) {
                throw new RuntimeException("Failed to read from file: " + file.getPath(), exception);
            }
        }
        callback.accept(null);
    }

    /**
     * JsonObject 타입으로 Json 파일을 읽어옵니다.
     *
     * @param file 파일
     * @return Json
     */
    public static JsonObject read(File file) {
        // There is no existence check here, so a missing .json file ends in a RuntimeException
        // rather than null.
        if (!file.getName().endsWith(".json")) {
            return null;
        }
        JsonObject jsonObject;
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException exception) {
            throw new RuntimeException("Failed to read from file: " + file.getPath(), exception);
        }
        return jsonObject;
    }

    /**
     * Json 파일을 문자열로 리턴받는 메소드
     *
     * @param file 파일
     * @return Json 문자열
     */
    public static String toJson(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Json 파일을 줄바꿈이 있는 상태로 리턴받는 메소드
     *
     * @param file 파일
     * @return Json 문자열
     */
    public static String toPrettyJson(File file) {
        // For a non-.json file, read returns null, which Gson writes as the text "null".
        JsonObject object = read(file);
        return prettyGson.toJson(object);
    }

    /**
     * 객체를 Json Object 객체로 변환해주는 메소드
     *
     * @param object 객체
     * @return JsonObject
     */
    public static JsonObject toJsonObject(Object object) {
        JsonElement jsonTree = prettyGson.toJsonTree(object);
        // Throws if the object serialises to something other than a JSON object, such as a string
        // or an array.
        return jsonTree.getAsJsonObject();
    }

    /**
     * 원본 스트림 file을 타겟 파일으로 복사하는 메소드 (Json Resource File)
     *
     * @param inputStream 원본 스트림
     * @param output      타겟 파일
     * @param override    덮어쓰기 여부
     */
    public static void copy(InputStream inputStream, String output, boolean override) {
        try {
            File file = new File(output);
            // An existing file is left untouched unless override is true. The stream is not closed
            // here either way.
            if (file.exists() && override) {
                file.delete();
            } else if (file.exists() && !override) {
                return;
            }
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(inputStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 확장명을 제외한 파일의 이름을 반환하는 메소드
     *
     * @param file 파일
     * @return 확장명을 제외한 파일의 이름
     */
    public static String getPureName(File file) {
        String name = file.getName();
        // Only the last extension is cut, e.g. "shop.data.json" gives "shop.data"; a name with no
        // dot is returned whole.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * exampleConfig인지 아닌지 판별하는 메소드
     *
     * @param file 파일
     * @return true = example Config, false = 일반 Config
     */
    public static boolean isExample(File file) {
        String name = file.getName().toLowerCase();
        // The check ignores case, e.g. "Example_shop.json" and "-test.json" both count. readFiles
        // skips such folders along with all their contents.
        return name.startsWith("-") || name.startsWith("example");
    }

    /**
     * 해당 디렉토리의 모든 파일을 읽어옵니다.
     * @param path 경로
     * @return 파일 List
     */
    public static List<File> readFiles(String path) {
        List<File> list = new ArrayList<>();
        readFiles(path, list);
        return list;
    }

    /**
     * 해당 경로에 있는 하위 모든 파일을 가져옵니다.
     *
     * @param path     경로
     * @param fileList 파일 리스트
     */
    private static void readFiles(String path, List<File> fileList) {
        File[] fileArray = new File(path).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which leaves
        // the list empty.
        if (fileArray == null) {
            return;
        }

        for (File file : fileArray) {
            if (FileManager.isExample(file)) {
                continue;
            }
            if (file.isDirectory()) {
                String newPath = path + File.separator + file.getName() + File.separator;
                readFiles(newPath, fileList);
            } else {
                fileList.add(file);
            }
        }
    }

}
