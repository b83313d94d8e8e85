// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer, with the pause /
// resume / stopCache additions of the app's fork), which is not served: a small HTTP proxy on the
// loopback interface. A player opens getProxyUrl(url); the proxy downloads the url once into a cache
// file (resuming a partial one), streams it to the player while it grows, reports progress to the
// CacheListeners, and serves finished files straight from disk. The cache is trimmed to
// maxCacheSize, oldest files first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {

    private static final String LOG_TAG = "HttpProxyCacheServer";
    private static final String TEMP_SUFFIX = ".download";
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");

    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;
    private final Map<String, Download> downloads = new HashMap<String, Download>();
    private final Map<String, List<CacheListener>> listeners = new HashMap<String, List<CacheListener>>();
    private final ExecutorService clients = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        fileNameGenerator = builder.fileNameGenerator;
        cacheRoot.mkdirs();
    }

    // ------------------------------------------------------------------ public API

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            ensureServer();
            return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + serverSocket.getLocalPort()
                    + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            Log.e(LOG_TAG, "proxy is not available, playing the url directly", e);
            return url;
        }
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /**
     * Listeners stay registered for the life of this object. The library also has
     * unregisterCacheListener and shutdown, which this stub does not have.
     */
    public void registerCacheListener(CacheListener cacheListener, String url) {
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new CopyOnWriteArrayList<CacheListener>();
                listeners.put(url, list);
            }
            list.add(cacheListener);
        }
        if (isCached(url)) cacheListener.onCacheAvailable(getCacheFile(url), url, 100);
    }

    /** Holds the download of the url where it is; players read what is already cached. */
    public void pause(String url) {
        Download d = findDownload(url);
        if (d != null) d.setPaused(true);
    }

    /** Lets a paused download of the url go on. */
    public void resume(String url) {
        Download d = findDownload(url);
        if (d != null) d.setPaused(false);
    }

    /** Stops downloading the url; what was fetched stays and is resumed next time. */
    public void stopCache(String url) {
        Download d;
        synchronized (downloads) {
            d = downloads.remove(url);
        }
        if (d != null) d.stop();
    }

    // ------------------------------------------------------------------ cache files

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void trimCache() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        List<File> complete = new ArrayList<File>();
        long total = 0;
        for (File f : files) {
            if (f.isFile() && !f.getName().endsWith(TEMP_SUFFIX)) {
                complete.add(f);
                total += f.length();
            }
        }
        File[] sorted = complete.toArray(new File[0]);
        Arrays.sort(sorted, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < sorted.length - 1 && total > maxCacheSize; i++) {
            long length = sorted[i].length();
            if (sorted[i].delete()) total -= length;
        }
    }

    /**
     * Listeners are called on whichever thread reports the progress, which is the download thread
     * for every call that comes from Download.run. The library posts onCacheAvailable to the main
     * thread.
     */
    private void notifyListeners(String url, File file, int percents) {
        List<CacheListener> list;
        synchronized (listeners) {
            list = listeners.get(url);
        }
        if (list == null) return;
        for (CacheListener l : list) l.onCacheAvailable(file, url, percents);
    }

    private Download findDownload(String url) {
        synchronized (downloads) {
            return downloads.get(url);
        }
    }

    private Download startDownload(String url) {
        synchronized (downloads) {
            Download d = downloads.get(url);
            if (d == null || d.isStopped()) {
                d = new Download(url);
                downloads.put(url, d);
                d.start();
            }
            return d;
        }
    }

    // ------------------------------------------------------------------ server

    private synchronized void ensureServer() throws IOException {
        if (serverSocket != null && !serverSocket.isClosed()) return;
        serverSocket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        final ServerSocket socket = serverSocket;
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket client = socket.accept();
                    clients.submit(() -> serve(client));
                } catch (IOException e) {
                    if (!socket.isClosed()) Log.w(LOG_TAG, "accept failed", e);
                }
            }
        }, "VideoCacheProxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            long offset = 0;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                Matcher m = RANGE.matcher(line);
                if (m.find()) offset = Long.parseLong(m.group(1));
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) return;
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = socket.getOutputStream();
            File done = getCacheFile(url);
            if (done.exists()) {
                respond(out, done, done.length(), offset, "video/mp4", null);
                return;
            }
            Download d = startDownload(url);
            long total = d.awaitLength();
            if (done.exists()) {
                respond(out, done, done.length(), offset, d.mime, null);
            } else if (total < 0) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } else {
                // Even a range that starts far past the cached bytes waits here until the download
                // reaches it. The library instead streams such a request straight from the source,
                // without caching it, when the offset is more than a fifth of the total length
                // past what is cached.
                respond(out, d.temp, total, offset, d.mime, d);
            }
        } catch (IOException e) {
            Log.d(LOG_TAG, "client closed: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Writes bytes [offset, total) of the file; with a running download it waits for them. */
    private void respond(OutputStream out, File file, long total, long offset, String mime, Download d)
            throws IOException, InterruptedException {
        offset = Math.max(0, Math.min(offset, total));
        StringBuilder head = new StringBuilder();
        if (offset > 0) {
            head.append("HTTP/1.1 206 PARTIAL CONTENT\r\n")
                    .append(String.format(Locale.US, "Content-Range: bytes %d-%d/%d\r\n", offset, total - 1, total));
        } else {
            head.append("HTTP/1.1 200 OK\r\n");
        }
        head.append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(total - offset).append("\r\n")
                .append("Content-Type: ").append(mime == null ? "video/mp4" : mime).append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        byte[] buffer = new byte[8192];
        long position = offset;
        while (position < total) {
            File source = d != null && !file.exists() ? getCacheFile(d.url) : file;
            long available = d == null ? total : d.awaitAvailable(position + 1);
            if (available <= position) {
                if (d != null && d.isStopped()) return;
                continue;
            }
            if (!source.exists()) source = d != null ? getCacheFile(d.url) : source;
            try (RandomAccessFile raf = new RandomAccessFile(source, "r")) {
                raf.seek(position);
                while (position < available) {
                    int n = raf.read(buffer, 0, (int) Math.min(buffer.length, available - position));
                    if (n < 0) break;
                    out.write(buffer, 0, n);
                    position += n;
                }
            }
        }
        out.flush();
    }

    /** One url's download into its temp file, renamed to the cache file when complete. */
    private final class Download implements Runnable {
        final String url;
        final File temp;
        volatile String mime;
        private final Object lock = new Object();
        private long length = Long.MIN_VALUE;
        private long available;
        private boolean paused;
        private volatile boolean stopped;
        private Thread thread;

        Download(String url) {
            this.url = url;
            this.temp = new File(cacheRoot, fileNameGenerator.generate(url) + TEMP_SUFFIX);
        }

        void start() {
            thread = new Thread(this, "VideoCacheDownload");
            thread.setDaemon(true);
            thread.start();
        }

        boolean isStopped() {
            return stopped;
        }

        void stop() {
            stopped = true;
            if (thread != null) thread.interrupt();
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        void setPaused(boolean paused) {
            synchronized (lock) {
                this.paused = paused;
                lock.notifyAll();
            }
        }

        /** The total length once known; -1 when the download failed. */
        long awaitLength() throws InterruptedException {
            synchronized (lock) {
                while (length == Long.MIN_VALUE && !stopped) lock.wait(500);
                return length == Long.MIN_VALUE ? -1 : length;
            }
        }

        /** Waits until at least 'wanted' bytes are cached (or the download ends); returns the count. */
        long awaitAvailable(long wanted) throws InterruptedException {
            synchronized (lock) {
                while (available < wanted && !stopped) lock.wait(500);
                return available;
            }
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                long start = temp.exists() ? temp.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (start > 0) connection.setRequestProperty("Range", "bytes=" + start + "-");
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_PARTIAL) start = 0;
                if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
                long remaining = connection.getContentLengthLong();
                mime = connection.getContentType();
                synchronized (lock) {
                    length = remaining < 0 ? -1 : start + remaining;
                    available = start;
                    lock.notifyAll();
                }
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile raf = new RandomAccessFile(temp, "rw")) {
                    raf.setLength(start);
                    raf.seek(start);
                    byte[] buffer = new byte[16 * 1024];
                    int lastPercents = -1;
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        raf.write(buffer, 0, n);
                        synchronized (lock) {
                            available += n;
                            lock.notifyAll();
                            while (paused && !stopped) lock.wait();
                        }
                        int percents = length > 0 ? (int) (available * 100 / length) : 0;
                        if (percents != lastPercents) {
                            lastPercents = percents;
                            notifyListeners(url, temp, percents);
                        }
                    }
                }
                if (!stopped && (length < 0 || available >= length)) {
                    File done = getCacheFile(url);
                    synchronized (lock) {
                        if (temp.renameTo(done)) {
                            done.setLastModified(System.currentTimeMillis());
                        }
                        if (length < 0) length = available;
                        lock.notifyAll();
                    }
                    trimCache();
                    notifyListeners(url, done, 100);
                }
            } catch (IOException e) {
                Log.w(LOG_TAG, "download failed: " + url, e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                if (connection != null) connection.disconnect();
                stopped = true;
                synchronized (lock) {
                    lock.notifyAll();
                }
                synchronized (downloads) {
                    if (downloads.get(url) == this) downloads.remove(url);
                }
            }
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024;
        /**
         * The default cache name is the bare MD5 of the url. The library's Md5FileNameGenerator
         * also appends the url's file extension, for example ".mp4", so the cached files would be
         * named differently.
         */
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
