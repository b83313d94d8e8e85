/*
 * Stand-in for the ffmpeg engine, a device's native library that FFmpegUtils runs ffmpeg and
 * ffprobe command lines on. It hands each command line on to the machine's own ffmpeg / ffprobe
 * (Debian's ffmpeg package), reporting the run's log and progress as the engine does; a machine
 * without them has no engine (isLoaded is false).
 */
package com.valletor.ffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class FFmpegEngine {
    /** The result of a run stopped by exit(). */
    static final int STOPPED = 3;

    private static final boolean loaded = runs("ffmpeg", "-version") && runs("ffprobe", "-version");
    private static Process running;
    private static boolean stopped;

    private FFmpegEngine() {
    }

    static boolean isLoaded() {
        return loaded;
    }

    /** Runs an ffmpeg command line; 0 when it succeeded, STOPPED when exit() stopped it. */
    static int run(String[] cmd, FFmpegCallBack callBack) {
        List<String> line = new ArrayList<>(Arrays.asList(cmd));
        line.addAll(1, Arrays.asList("-nostdin", "-progress", "pipe:1"));
        try {
            Process process = start(line);
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String text; (text = out.readLine()) != null; ) {
                    if (callBack == null) {
                        continue;
                    }
                    if (text.startsWith("out_time_us=") && text.matches("out_time_us=\\d+")) {
                        callBack.onProgress(0, (int) (Long.parseLong(text.substring(12)) / 1000));
                    } else if (!text.matches("\\w+=.*")) {
                        callBack.onCallBackLog(text);
                    }
                }
            }
            int exit = process.waitFor();
            synchronized (FFmpegEngine.class) {
                running = null;
                return stopped ? STOPPED : exit == 0 ? 0 : FFmpegUtils.FAILED;
            }
        } catch (IOException e) {
            return FFmpegUtils.FAILED;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return FFmpegUtils.FAILED;
        }
    }

    /** The output of an ffprobe command line, or null when it failed. */
    static String probe(String[] cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? out : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** Stops the ffmpeg run under way. */
    static synchronized void exit() {
        if (running != null) {
            stopped = true;
            running.destroy();
        }
    }

    private static synchronized Process start(List<String> line) throws IOException {
        stopped = false;
        running = new ProcessBuilder(line).redirectErrorStream(true).start();
        running.getOutputStream().close();
        return running;
    }

    private static boolean runs(String... cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
