/*
 * Worker pool in which threads block on one shared unbounded queue and execute() only enqueues, so
 * tasks are taken in submission order. A worker that takes a task moves from the working list to
 * the idle list while running it, then asks to be reused. Because busy workers sit in the idle
 * list, an empty working list means all are busy, and execute() then starts one more thread.
 * reuseWorker later lets threads beyond the limit end.
 */
package app.update;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class ThreadPool {
    /**
     * Built when the class initializes, so five worker threads start on first use of ThreadPool.
     */
    static private ThreadPool instance = new ThreadPool();
    private final String tag = ThreadPool.class.getSimpleName();
    private int maxThreads;
    private LinkedBlockingQueue<Runnable> taskQueue;//任务的容器
    private ArrayList<Worker> workers;//工作中的线程
    private ArrayList<Worker> idleWorkers;//空闲的线程


    //默认创建5个线程
    public ThreadPool() {
        this(5);
    }

    public ThreadPool(int count) {
        maxThreads = count;
        taskQueue = new LinkedBlockingQueue<Runnable>();//提交的任务
        workers = new ArrayList<Worker>();
        idleWorkers = new ArrayList<Worker>();
        for (int i = 0; i < maxThreads; i++) {
            addWorker();
        }
    }


    public static ThreadPool getInstance() {
        return instance;
    }

    //添加一个工作的线程
    synchronized private void addWorker() {
        Worker w = new Worker(this);
        workers.add(w);
        w.start();
    }

    //线程标识为空闲状态
    synchronized public void markIdle(Worker w) {
        // Called right after a task is taken. So idleWorkers holds the threads currently running
        // tasks, and workers holds those waiting on the queue.
        workers.remove(w);
        idleWorkers.add(w);
    }

    synchronized public void execute(final Runnable r) {
        taskQueue.add(r);
        if (workers.size() == 0) {
            addWorker();
        }
    }

    public Runnable takeTask() throws InterruptedException {
        return taskQueue.take();
    }

    //线程标识位重用状态
    synchronized public boolean reuseWorker(Worker w) {
        boolean reused = false;
        idleWorkers.remove(w);
        // With the default limit of 5: if 4 other workers remain, then 4 < 5 and the worker stays;
        // if a sixth was started, the count is 5 and this worker is refused.
        reused = workers.size() + idleWorkers.size() < maxThreads;
        if (reused) {
            workers.add(w);
        }
        return reused;
    }

    private class Worker extends Thread {
        private ThreadPool pool;
        private boolean running = true;

        public Worker(ThreadPool p) {
            pool = p;
        }

        //只要在线程池的中的线程就一直监听接口有无数据。直到不在线程池中。才不监听
        @Override
        public void run() {
            while (running) {
                try {
                    // take() blocks until a task arrives. An interrupt while waiting is swallowed
                    // below and the loop simply waits again.
                    final Runnable r = pool.takeTask();
                    pool.markIdle(this);
                    if (r != null) {
                        r.run();
                    }
                    // Once reuse is refused, running stays false, the loop ends and the thread
                    // finishes.
                    running = running && pool.reuseWorker(this);
                } catch (InterruptedException e) {
                    // Do not handle
                }
            }
            pool = null;
        }
    }
}
