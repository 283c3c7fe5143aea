// Stand-in for the toolbox's server, which is not part of this program: serves ServerInterface over
// Java RMI on loopback, from a data folder (see README), with users and check codes in memory.
package stubserver;

import com.dorvitra.interfac.ServerInterface;
import com.dorvitra.interfac.bean.AppInfoBean;
import com.dorvitra.interfac.bean.DownLoadParaBean;
import com.dorvitra.interfac.bean.DownLoadResultBean;
import com.dorvitra.interfac.bean.PushMessageBean;
import com.dorvitra.interfac.bean.ToolBoxUpdateBean;
import com.dorvitra.interfac.bean.UserInfoBean;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class StubServer implements ServerInterface {

    private final File dataFolder;
    private final Map<String, UserInfoBean> users = new HashMap<>();
    private final Map<String, String> checkCodes = new HashMap<>();
    private final Map<String, Integer> opens = new HashMap<>();
    private final Map<String, Set<String>> delivered = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Registry registry;

    public StubServer(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** Usage: StubServer DATA_FOLDER PORT */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        new StubServer(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("Server stand-in on loopback port " + args[1] + ", serving " + args[0]);
    }

    /** Binds a registry and this server on the loopback address only. */
    public void start(int port) throws RemoteException {
        RMIServerSocketFactory loopback = new LoopbackSocketFactory();
        registry = LocateRegistry.createRegistry(port, null, loopback);
        registry.rebind(NAME, UnicastRemoteObject.exportObject(this, 0, null, loopback));
    }

    public void stop() throws RemoteException {
        UnicastRemoteObject.unexportObject(this, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }

    @Override
    public String connect() {
        return UUID.randomUUID().toString();
    }

    @Override
    public synchronized UserInfoBean login(UserInfoBean user) {
        UserInfoBean stored = users.get(user.getUserName());
        return stored != null && stored.getPassWord().equals(user.getPassWord()) ? stored : null;
    }

    @Override
    public synchronized String register(UserInfoBean user) {
        if (users.containsKey(user.getUserName())) {
            return "用户名已存在！";
        }
        if (!user.getCheckCode().equals(checkCodes.get(user.getPhone()))) {
            return "验证码错误！";
        }
        // Paying is not part of the stand-in: every user's VIP time is 0.
        user.setVIPOverPlusTime(0);
        users.put(user.getUserName(), user);
        return "1";
    }

    @Override
    public synchronized String sendCheckCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        checkCodes.put(phone, code);
        // Stands in for the SMS gateway.
        System.out.println("Check code for " + phone + ": " + code);
        return "1";
    }

    /** Messages are read from messages.txt on every poll; each reaches each user once. */
    @Override
    public synchronized List<PushMessageBean> getPushMessages(String userName) {
        Set<String> sent = delivered.get(userName);
        if (sent == null) {
            sent = new HashSet<>();
            delivered.put(userName, sent);
        }
        List<PushMessageBean> messages = new ArrayList<>();
        for (String[] row : rows("messages.txt")) {
            if (sent.add(row[0])) {
                PushMessageBean message = new PushMessageBean();
                message.setTitle(row[1]);
                message.setMsg(row[2]);
                message.setUrl(row.length > 3 ? row[3] : "");
                messages.add(message);
            }
        }
        return messages;
    }

    @Override
    public synchronized List<AppInfoBean> getAppInfos() {
        List<AppInfoBean> apps = new ArrayList<>();
        for (String[] row : rows("apps.txt")) {
            AppInfoBean app = new AppInfoBean();
            app.setId(row[0]);
            app.setName(row[1]);
            app.setDescription(row[2]);
            app.setVersion(Integer.parseInt(row[3]));
            app.setFileName(row[4]);
            app.setIconFileName(row[5]);
            app.setNeedVIP(Integer.parseInt(row[6]));
            app.setShowIndex(Integer.parseInt(row[7]));
            app.setSize(new File(dataFolder, row[4]).length());
            Integer count = opens.get(row[0]);
            app.setClickHot(count == null ? 0 : count);
            apps.add(app);
        }
        return apps;
    }

    /** The bytes [index, index+length) of a file under the data folder; null data for any other. */
    @Override
    public DownLoadResultBean download(DownLoadParaBean para) {
        DownLoadResultBean result = new DownLoadResultBean();
        try {
            File file = new File(dataFolder, para.getFilePath());
            if (!file.getCanonicalPath().startsWith(dataFolder.getCanonicalPath() + File.separator) || !file.isFile()) {
                return result;
            }
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                long left = in.length() - para.getIndex();
                if (para.getIndex() < 0 || left <= 0) {
                    return result;
                }
                byte[] data = new byte[(int) Math.min(para.getLength(), left)];
                in.seek(para.getIndex());
                in.readFully(data);
                result.setData(data);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public synchronized void recordOpen(String appId) {
        Integer count = opens.get(appId);
        opens.put(appId, count == null ? 1 : count + 1);
    }

    /** update.properties: version, showVersion, log, and files (comma-separated, under the data folder). */
    @Override
    public ToolBoxUpdateBean checkUpdate(int version) {
        Properties update = new Properties();
        try (Reader in = Files.newBufferedReader(new File(dataFolder, "update.properties").toPath(), StandardCharsets.UTF_8)) {
            update.load(in);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        if (Integer.parseInt(update.getProperty("version")) <= version) {
            return null;
        }
        ToolBoxUpdateBean bean = new ToolBoxUpdateBean();
        bean.setShowVersion(update.getProperty("showVersion"));
        bean.setLog(update.getProperty("log"));
        List<String> paths = new ArrayList<>();
        List<Long> sizes = new ArrayList<>();
        long total = 0;
        for (String path : update.getProperty("files", "").split(",")) {
            if (!path.trim().isEmpty()) {
                long size = new File(dataFolder, path.trim()).length();
                paths.add(path.trim());
                sizes.add(size);
                total += size;
            }
        }
        bean.setFilePaths(paths);
        bean.setFileSizes(sizes);
        bean.setSize(total);
        return bean;
    }

    /** Tab-separated rows of a data file, without blank lines and # comments. */
    private List<String[]> rows(String name) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(new File(dataFolder, name).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return rows;
    }

    private static final class LoopbackSocketFactory implements RMIServerSocketFactory {
        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LoopbackSocketFactory;
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }
}
