package app.cache2;

import android.os.ConditionVariable;

import com.vivo.google.android.exoplayer3.y5;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import ads.player.Assertions;
import player.CacheEntry;
import player.CacheSpan;
import player.EvictionPolicy;
import player.IndexFileStore;
import player.MenuRepository;
import player.RequestManager;

/**
 * A {@link y5} implementation that maintains an in-memory cache index.
 */
public final class SimpleCache implements y5 {
    public y5.a initException;
    public long cacheSize = 0;
    public final File cacheDir;

    public final HashMap<String, RequestManager> spansByKey;
    public final EvictionPolicy evictor;
    public final MenuRepository index;
    public final HashMap<String, ArrayList<y5.u1e58>> listeners;

    /**
     * @param cacheDir  A dedicated cache directory.
     * @param evictor   An {@link EvictionPolicy}.
     */
    public SimpleCache(File cacheDir, EvictionPolicy evictor) {
        this(cacheDir, evictor, null);
    }

    /**
     * @param cacheDir      A dedicated cache directory.
     * @param evictor       An {@link EvictionPolicy}.
     * @param secretKey     Key handed to the cache index, may be null.
     */
    public SimpleCache(File cacheDir, EvictionPolicy evictor, byte[] secretKey) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        this.spansByKey = new HashMap<>();
        this.index = new MenuRepository(cacheDir, secretKey);
        this.listeners = new HashMap<>();

        // The opening thread takes this cache's monitor before it opens the variable. Once block()
        // returns, any synchronized call from the caller waits until loadFromDisk and
        // evictor.onInitialized have finished.
        final ConditionVariable conditionVariable = new ConditionVariable();
        // The constructor returns only once the initialization thread holds the lock on this cache.
        new Thread("SimpleCache.initialize()") {
            @Override
            public void run() {

                synchronized (SimpleCache.this) {
                    conditionVariable.open();
                    try {
                        loadFromDisk();
                    } catch (y5.a e) {
                        // A failed load is kept rather than thrown on this thread. Only ࡂ rethrows
                        // it, on every start call, and so does the blocking variant that calls it.
                        initException = e;
                    }
                    evictor.onInitialized();
                }
            }
        }.start();
        conditionVariable.block();
    }


    private void removeSpanInternal(RequestManager span, boolean removeEmpty)
            throws y5.a {
        CacheEntry cachedContent = index.get(span.key);
        if (cachedContent != null) {
            boolean removed = cachedContent.spans.remove(span);
            if (removed) {
                span.file.delete();
                // Subtracting only when the set really held the span keeps cacheSize equal to the
                // sum of the listed span lengths, even when the same span is removed twice.
                cacheSize -= span.length;

                // With removeEmpty false, empty entries stay until a later index.cleanup() call.
                if (removeEmpty && cachedContent.spans.isEmpty()) {
                    index.removeEntry(cachedContent.key);
                    index.store();
                }

                notifySpanRemoved(span);
            }
        }
    }


    private void loadFromDisk() throws y5.a {
        if (!cacheDir.exists()) {
            // A missing directory means there is nothing to load, so the index keeps what the
            // constructor gave it.
            cacheDir.mkdirs();
            return;
        }

        // Load the index; if it cannot be read, drop its files and start empty.
        Assertions.checkState(!index.changed);
        // Loading must come before any change to the index. On a failed load both index files and
        // both maps are wiped, and the files on disk are then adopted from scratch.
        if (!index.load()) {
            IndexFileStore fileStore = index.fileStore;
            fileStore.baseFile.delete();
            fileStore.backupFile.delete();
            index.keyToContent.clear();
            index.idToKey.clear();
        }

        // Look for all files containing cached content and create {@link CacheSpan}s for them.
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The index file shares the directory and is not a span.
            if (file.getName().equals("cached_content_index.exi"))
                continue;

            CacheSpan span = null;
            // Zero-length files and files that CacheSpan.fromFile cannot turn into a span are both
            // deleted.
            if (file.length() > 0) {
                span = CacheSpan.fromFile(file, index);
            }
            if (span != null) {
                addSpan(span);
            } else {
                // Delete invalid span and try load next
                file.delete();
            }
        }

        index.cleanup();
        index.store();
    }


    private void addSpan(CacheSpan span) {
        CacheEntry cachedContent = index.keyToContent.get(span.key);
        if (cachedContent == null) {
            // A length of -1 means the content length is not known yet.
            cachedContent = index.createEntry(span.key, -1L);
        }
        cachedContent.spans.add(span);
        cacheSize += span.length;
        notifySpanAdded(span);
    }


    private CacheSpan obtainSpan(String key, long position)
            throws y5.a {
        CacheEntry cachedContent = index.keyToContent.get(key);
        if (cachedContent == null) {
            return new CacheSpan(key, position, -1L, -9223372036854775807L, null);
        }
        // Each retry drops every span whose file is missing, so a lookup never returns a missing
        // span it has already seen.
        while (true) {
            CacheSpan span = cachedContent.getSpan(position);
            if (span.isCached && !span.file.exists()) {
                // Our cache file doesn't exist, remove the span from the index and repeat the lookup.
                removeStaleSpans();
            } else {
                return span;
            }
        }
    }

    private void removeStaleSpans() throws y5.a {
        LinkedList<RequestManager> spansToRemove = new LinkedList<>();
        for (CacheEntry cachedContent : index.keyToContent.values()) {
            for (RequestManager span : cachedContent.spans) {
                if (!span.file.exists()) {
                    spansToRemove.add(span);
                }
            }
        }
        for (RequestManager spanToRemove : spansToRemove) {
            removeSpanInternal(spanToRemove, false);
        }
        index.cleanup();
        index.store();
    }

    // Cache-touching methods.

    // Sets the content length of a key.
    @Override
    public synchronized void ۆ(String key, long length) throws y5.a {
        // The index is marked changed only when the length differs, but store() runs on every
        // call.
        CacheEntry cachedContent = index.keyToContent.get(key);
        if (cachedContent != null) {
            if (cachedContent.length != length) {
                cachedContent.length = length;
                index.changed = true;

            }
        } else {
            index.createEntry(key, length);
        }
        index.store();
    }

    // Cache access methods.

    // Returns the content length of a key, or -1 if it is unknown.
    @Override
    public synchronized long ༀ(String key) {
        CacheEntry cachedContent = index.keyToContent.get(key);
        return cachedContent == null ? -1L : cachedContent.length;
    }

    public synchronized Set<String> getKeys() {
        // Copies are returned so callers can iterate without holding this cache's lock.
        return new HashSet<>(index.keyToContent.keySet());
    }

    public synchronized boolean isCached(String key, long position, long length) {
        CacheEntry cachedContent = index.keyToContent.get(key);
        return cachedContent != null && cachedContent.getCachedLength(position, length) >= length;
    }

    public synchronized long getCachedLength(String key, long position, long length) {
        CacheEntry cachedContent = index.keyToContent.get(key);
        // With no entry, the whole range counts as uncached and is reported as negative: asking
        // for 100 bytes gives -100.
        return cachedContent != null ? cachedContent.getCachedLength(position, length) : -length;
    }

    public synchronized NavigableSet<RequestManager> getCachedSpans(String key) {
        CacheEntry cachedContent = index.keyToContent.get(key);
        return cachedContent == null ? null
                : new TreeSet<RequestManager>(cachedContent.spans);
    }

    // Starts reading or writing at a position; returns null when the key is held by another writer.
    @Override
    public synchronized CacheSpan ࡂ(String key, long position) {
        try {
            if (initException != null) {
                throw initException;
            }

            CacheSpan span = obtainSpan(key, position);
            if (span.isCached) {
                // Read case.
                CacheEntry cachedContent = index.keyToContent.get(key);
                // The cached span must be in the set. It is taken out because its replacement
                // carries a new timestamp and file.
                Assertions.checkState(cachedContent.spans.remove(span));

                // Obtain a new span with updated last access timestamp.
                int fileId = cachedContent.id;
                Assertions.checkState(span.isCached);
                long now = System.currentTimeMillis();

                // The new file name records the access time, which moves the span's last use to
                // now.
                File newCacheFile = CacheSpan.getCacheFile(span.file.getParentFile(), fileId,
                        span.position, now);

                CacheSpan newSpan = new CacheSpan(span.key, span.position, span.length, now,
                        newCacheFile);

                if (!span.file.renameTo(newSpan.file)) {
                    throw new y5.a("Renaming of " + span.file + " to " + newSpan.file + " failed.");
                }
                cachedContent.spans.add(newSpan);

                notifySpanReplaced(span, newSpan);
                return newSpan;
            } else {
                // At most one writer holds a key at a time, tracked in spansByKey. A second caller
                // gets null instead of waiting.
                if (!spansByKey.containsKey(key)) {
                    // no one is holding this span
                    spansByKey.put(key, span);
                    return span;
                } else {
                    // span being hold
                    return null;
                }
            }
        } catch (Throwable t) {
            // Checked y5.a exceptions are rethrown unchanged even though this method declares
            // none.
            throw sneakyThrow(t);
        }
    }

    // Like the non-blocking variant, but waits until the span is available.
    @Override
    public synchronized CacheSpan 㯩(String key, long position)
            throws InterruptedException {
        CacheSpan span;
        do {
            span = ࡂ(key, position);
            if (span == null) {
                // wait() releases the monitor and returns after notifyAll in ɿ or 㦽, or after an
                // interrupt.
                wait();
            }
        } while (span == null);
        return span;
    }

    // Returns a new file to write data for a held key into.
    @Override
    public synchronized File Ṙ(String key, long position, long length)
            throws y5.a {
        // The caller must already hold the key through ࡂ or 㯩.
        Assertions.checkState(spansByKey.containsKey(key));
        if (!cacheDir.exists()) {
            // For some reason the cache directory doesn't exist. Make a best effort to create it.
            removeStaleSpans();
            cacheDir.mkdirs();
        }
        // The evictor hears of the planned write before the file exists, so it can make room for
        // length bytes first.
        evictor.onStartFile(this, key, position, length);
        CacheEntry cachedContent = index.keyToContent.get(key);
        if (cachedContent == null) {
            cachedContent = index.createEntry(key, -1L);
        }
        // The file name carries the entry id, position and time, so ɿ can rebuild the span from
        // the file with CacheSpan.fromFile.
        return CacheSpan.getCacheFile(cacheDir, cachedContent.id, position,
                System.currentTimeMillis());
    }

    // Adds a written file to the cache.
    @Override
    public synchronized void ɿ(File file) throws y5.a {
        CacheSpan span = CacheSpan.fromFile(file, index);
        Assertions.checkState(span != null);
        Assertions.checkState(spansByKey.containsKey(span.key));
        if (!file.exists()) {
            // The file has been removed (due to a cache clear) while its value was being updated.
            // We should just ignore this case.
            return;
        }
        // If the file length is 0, span represents an empty thus no need to insert.
        if (file.length() == 0) {
            file.delete();
            return;
        }

        long contentLength = ༀ(span.key);
        // A known content length bounds the span: position 300 with length 200 against a length of
        // 400 fails the check.
        if (contentLength != -1L) {
            Assertions.checkState((span.position + span.length) <= contentLength);
        }
        addSpan(span);
        index.store();
        // Wakes callers blocked in 㯩.
        notifyAll();
    }

    // Releases a span obtained for writing.
    @Override
    public synchronized void 㦽(RequestManager span) {
        // The argument must be the exact span object handed out for this key. Any other fails the
        // check.
        Assertions.checkState(span == spansByKey.remove(span.key));
        notifyAll();
    }

    // Removes a span and its file from the cache.
    @Override
    public synchronized void 㷞(RequestManager span) throws y5.a {
        removeSpanInternal(span, true);
    }

    public synchronized NavigableSet<RequestManager> addListener(String key, y5.u1e58 listener) {
        ArrayList<y5.u1e58> listenersForKey = listeners.get(key);
        if (listenersForKey == null) {
            listenersForKey = new ArrayList<>();
            listeners.put(key, listenersForKey);
        }
        listenersForKey.add(listener);
        // Returns null when the key has no entry, even though the listener stays registered.
        return getCachedSpans(key);
    }

    public synchronized void removeListener(String key, y5.u1e58 listener) {
        ArrayList<y5.u1e58> listenersForKey = listeners.get(key);
        if (listenersForKey == null) {
            return;
        }
        listenersForKey.remove(listener);
        if (listenersForKey.isEmpty()) {
            listeners.remove(key);
        }
    }

    // Returns the total size of the cached spans.
    @Override
    public synchronized long ຈ() {
        return cacheSize;
    }



    /**
     * Notifies the listeners that a span has been added.
     */
    private void notifySpanAdded(CacheSpan span) {
        ArrayList<y5.u1e58> keyListeners = listeners.get(span.key);
        if (keyListeners != null) {
            // Iterating backwards lets a listener remove itself during the callback without
            // another listener being skipped. The evictor is told last.
            for (int i = keyListeners.size() - 1; i >= 0; i--) {
                keyListeners.get(i).ༀ(this, span);
            }
        }
        evictor.onSpanAdded(this, span);
    }

    /**
     * Notifies the listeners that a span has been removed.
     */
    private void notifySpanRemoved(RequestManager span) {
        ArrayList<y5.u1e58> keyListeners = listeners.get(span.key);
        if (keyListeners != null) {
            for (int i = keyListeners.size() - 1; i >= 0; i--) {
                keyListeners.get(i).ຈ(this, span);
            }
        }
        evictor.onSpanRemoved(this, span);
    }

    /**
     * Notifies the listeners that a span has been replaced.
     */
    private void notifySpanReplaced(CacheSpan oldSpan, RequestManager newSpan) {
        ArrayList<y5.u1e58> keyListeners = listeners.get(oldSpan.key);
        if (keyListeners != null) {
            for (int i = keyListeners.size() - 1; i >= 0; i--) {
                keyListeners.get(i).ۆ(this, oldSpan, newSpan);
            }
        }
        evictor.onSpanReplaced(this, oldSpan, newSpan);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast hides the checked type from the compiler, and the exception is thrown
        // as is.
        throw (T) thrown;
    }
}
