/*
 * Stores teleprompter scripts and directories in a single greenDAO table in "teleprompter.db",
 * reached through a DaoMaster that is opened lazily and kept in a static field. A directory is a
 * row whose linesContent holds a JSON array of script entries. Moving a script into or out of a
 * directory rewrites that array and replaces the directory row by deleting it and inserting the
 * updated object. init must be called before the first database access. Only saveTeleprompterLines
 * is wrapped in an Observable; every other method runs synchronously on the caller's thread and
 * opens a new session for each step.
 */
package com.galtalio.module_teleprompter.manager;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.galtalio.module_teleprompter.entity.db.DaoMaster;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntityDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class TeleprompterDbManager {

    /**
     * Static and shared through the singleton; getDaoMaster reads it, so it must be set by init
     * before any query.
     */
    private static Context context;
    /**
     * Null until the first access after init; from then on, every method works through this one
     * master.
     */
    private static DaoMaster teleprompterMaster;

    /**
     * The holder class is loaded on first use, so the instance is created lazily, and
     * class-loading rules make that thread-safe without locking.
     */
    public static TeleprompterDbManager getInstance(){ return TeleprompterDbManagerSingleton.INSTANCE; }

    private TeleprompterDbManager(){}

    public void init(Context context){
        TeleprompterDbManager.context = context;
        // Clearing the cached master makes the next access open the database again using the new
        // context.
        teleprompterMaster = null;
    }

    private static class TeleprompterDbManagerSingleton{
        private static final TeleprompterDbManager INSTANCE = new TeleprompterDbManager();
    }

    /**
     * Opens a new helper and DaoMaster; getTeleprompterMaster keeps the one it opens. greenDAO's
     * DevOpenHelper drops and recreates all tables on a schema version upgrade.
     */
    private static DaoMaster getDaoMaster(String dbName){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, null);
        return new DaoMaster(helper.getWritableDatabase());
    }

    /**
     * Synchronized so two threads making the first call open only one helper and master.
     */
    private static synchronized DaoMaster getTeleprompterMaster(){
        if (teleprompterMaster == null) {
            teleprompterMaster = getDaoMaster("teleprompter.db");
        }
        return teleprompterMaster;
    }


    /**
     * The insert runs each time the Observable is subscribed, on whatever scheduler it is
     * subscribed on. It emits one true afterwards, and an exception thrown by the insert reaches
     * onError through Observable.create.
     */
    public Observable<Boolean> saveTeleprompterLines(TeleprompterLinesEntity teleprompterLinesEntity){
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().insertInTx(teleprompterLinesEntity);
                emitter.onNext(true);
            }
        });
    }

    /**
     * Every row, directories and standalone scripts alike, with no filter or ordering.
     */
    public List<TeleprompterLinesEntity> getTeleprompterData(){
        return getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .list();
    }

    /**
     * Returns an empty list, not null, when no row has this id.
     */
    public List<TeleprompterLinesEntity> getTeleprompterLinesData(Long id){
        return getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.Id.eq(id))
                .list();
    }

    public List<TeleprompterLinesEntity> getTeleprompterDirectoryData(int type){
        return getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.ViewType.eq(type))
                .list();
    }

    public void deleteLines(Long id){
        List<TeleprompterLinesEntity> list = getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.Id.eq(id))
                .list();
        // Nothing matches means nothing is deleted; the query and the delete use separate
        // sessions.
        if (list != null && list.size() > 0) {
            getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().deleteInTx(list);
        }
    }

    /**
     * Appends a copy of the script to the directory's JSON array. Only id, content, title,
     * viewType and createTime are copied, and the script's own row is left untouched. The
     * directory must exist, because list.get(0) throws IndexOutOfBoundsException on an empty
     * result.
     */
    public void moveLinesToDirectory(TeleprompterLinesEntity teleprompterLinesEntity, Long directoryId){
        List<TeleprompterLinesEntity> list = getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.Id.eq(directoryId))
                .list();
        TeleprompterLinesEntity directoryLines = list.get(0);
        String oldLinesContent = directoryLines.getLinesContent();
        List<TeleprompterLinesEntity> linesEntityList = new ArrayList<>();
        // An empty or null linesContent means the directory starts with no entries. Otherwise each
        // array element is re-serialized and parsed into an entity; for example, an array of two
        // entries gives a list of two, and the new script becomes the third.
        if (!TextUtils.isEmpty(oldLinesContent)) {
            JsonArray jsonArray = GsonUtils.fromJson(oldLinesContent, JsonArray.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                TeleprompterLinesEntity teleprompterLinesData = GsonUtils.fromJson(String.valueOf(jsonArray.get(i)), TeleprompterLinesEntity.class);
                linesEntityList.add(teleprompterLinesData);
            }
        }
        TeleprompterLinesEntity linesEntity = new TeleprompterLinesEntity();
        linesEntity.setId(teleprompterLinesEntity.getId());
        linesEntity.setContent(teleprompterLinesEntity.getContent());
        linesEntity.setTitle(teleprompterLinesEntity.getTitle());
        linesEntity.setViewType(teleprompterLinesEntity.getViewType());
        linesEntity.setCreateTime(teleprompterLinesEntity.getCreateTime());
        linesEntityList.add(linesEntity);
        String newLinesContent = GsonUtils.toJson(linesEntityList);
        directoryLines.setLinesContent(newLinesContent);
        //先删除再添加
        getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().deleteInTx(list);
        // directoryLines keeps its id, so the insert puts back the same row with the new array.
        getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().insertInTx(directoryLines);
    }

    /**
     * Besides renaming, this stamps createTime with the current time. Like moveLinesToDirectory,
     * it needs the directory to exist.
     */
    public void updateDirectoryName(String name, Long directoryId){
        List<TeleprompterLinesEntity> list = getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.Id.eq(directoryId))
                .list();
        TeleprompterLinesEntity directoryLines = list.get(0);
        directoryLines.setName(name);
        directoryLines.setCreateTime(System.currentTimeMillis());
        getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().deleteInTx(list);
        getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().insertInTx(directoryLines);
    }

    /**
     * Rebuilds the directory's array without every entry whose id equals linesId; for example, ids
     * 1, 2 and 3 minus 2 leave 1 and 3. If the directory is missing, nothing happens.
     */
    public void deleteDirectoryLines(Long directoryId, Long linesId){
        List<TeleprompterLinesEntity> list = getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.Id.eq(directoryId))
                .list();
        if (list != null && list.size() > 0) {
            TeleprompterLinesEntity directoryLines = list.get(0);
            String oldLinesContent = directoryLines.getLinesContent();
            List<TeleprompterLinesEntity> linesEntityList = new ArrayList<>();
            if (!TextUtils.isEmpty(oldLinesContent)) {
                JsonArray jsonArray = GsonUtils.fromJson(oldLinesContent, JsonArray.class);
                for (int i = 0; i < jsonArray.size(); i++) {
                    TeleprompterLinesEntity teleprompterLinesData = GsonUtils.fromJson(String.valueOf(jsonArray.get(i)), TeleprompterLinesEntity.class);
                    if (!teleprompterLinesData.getId().equals(linesId)) {
                        linesEntityList.add(teleprompterLinesData);
                    }
                }
            }
            String newLinesContent = "";
            // An emptied array is stored as an empty string rather than "[]", so later readers
            // skip parsing through their TextUtils.isEmpty check.
            if(linesEntityList.size() == 0){
                directoryLines.setLinesContent(newLinesContent);
            }else{
                newLinesContent = GsonUtils.toJson(linesEntityList);
                directoryLines.setLinesContent(newLinesContent);
            }
            directoryLines.setCreateTime(System.currentTimeMillis());

            getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().deleteInTx(list);
            getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().insertInTx(directoryLines);
        }
    }

    /**
     * Takes a script out of a directory: the matching entry is copied into linesEntity and the
     * rest stay in the array. If several entries share linesId, the last one's fields are the ones
     * copied.
     */
    public void moveDirectoryToLines(Long directoryId, Long linesId){
        List<TeleprompterLinesEntity> list = getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().queryBuilder()
                .where(TeleprompterLinesEntityDao.Properties.Id.eq(directoryId))
                .list();
        if (list != null && list.size() > 0) {
            TeleprompterLinesEntity directoryLines = list.get(0);
            String oldLinesContent = directoryLines.getLinesContent();
            List<TeleprompterLinesEntity> linesEntityList = new ArrayList<>();
            TeleprompterLinesEntity linesEntity = new TeleprompterLinesEntity();
            if (!TextUtils.isEmpty(oldLinesContent)) {
                JsonArray jsonArray = GsonUtils.fromJson(oldLinesContent, JsonArray.class);
                for (int i = 0; i < jsonArray.size(); i++) {
                    TeleprompterLinesEntity teleprompterLinesData = GsonUtils.fromJson(String.valueOf(jsonArray.get(i)), TeleprompterLinesEntity.class);
                    if (teleprompterLinesData.getId().equals(linesId)) {
                        linesEntity.setId(teleprompterLinesData.getId());
                        linesEntity.setContent(teleprompterLinesData.getContent());
                        linesEntity.setTitle(teleprompterLinesData.getTitle());
                        linesEntity.setViewType(teleprompterLinesData.getViewType());
                        linesEntity.setCreateTime(teleprompterLinesData.getCreateTime());
                    }else{
                        linesEntityList.add(teleprompterLinesData);
                    }
                }
            }
            String newLinesContent = "";
            if(linesEntityList.size() == 0){
                directoryLines.setLinesContent(newLinesContent);
            }else{
                newLinesContent = GsonUtils.toJson(linesEntityList);
                directoryLines.setLinesContent(newLinesContent);
            }
            directoryLines.setCreateTime(System.currentTimeMillis());

            getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().deleteInTx(list);
            getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().insertInTx(directoryLines);
            // The entry is inserted as its own row after the directory is rewritten. It carries
            // the id it had inside the JSON, so it gets that id back as a standalone row.
            getTeleprompterMaster().newSession().getTeleprompterLinesEntityDao().insertInTx(linesEntity);
        }

    }
}
