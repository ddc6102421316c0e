/**
 * 代替 VideoCompressor（转码是设备编码器的工作，这里不转码）：在后台线程把输入文件原样作为结果，附上所用时间，在主线程交回。
 */
package com.ck.compressvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.schedulers.Schedulers;

public class VideoCompressor {
    private File mInput;

    public static VideoCompressor create(String type) {
        return new VideoCompressor();
    }

    public VideoCompressor input(File input) {
        mInput = input;
        return this;
    }

    /**
     * This stub ignores the bit rate, the resize factor below and the type given to create, so the
     * result is the input file unchanged.
     */
    public VideoCompressor bitRate(int bitRate) {
        return this;
    }

    public VideoCompressor resizeFactor(float resizeFactor) {
        return this;
    }

    public Observable<Result> ready() {
        final long start = System.currentTimeMillis();
        return Observable.fromCallable(new Callable<Result>() {
            @Override
            public Result call() {
                return new Result(mInput, System.currentTimeMillis() - start);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                new Handler(Looper.getMainLooper()).post(command);
            }
        }));
    }

    public static class Result {
        private final File output;
        private final long costTime;

        Result(File output, long costTime) {
            this.output = output;
            this.costTime = costTime;
        }

        public File getOutput() {
            return output;
        }

        public long getCostTime() {
            return costTime;
        }
    }
}
