/*
 * Keeps the high scores, level, six item counts, coins, brick-hit stats and total items in device
 * record stores, one store for each kind of data. Every value lives in a static field or in an
 * array the caller passes in. Each save method serializes its value with a DataOutputStream and
 * writes it as the single record of its store. The matching load method reads that record back
 * into the same place. Errors are caught and printed, and a load that finds no record leaves its
 * target value as it was.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class SaveData{
	/**
	 * Scratch streams and byte buffer shared by every method; each save or load assigns fresh ones
	 * before reading them, so no method relies on what another left here.
	 */
	static ByteArrayInputStream inStream;
	static ByteArrayOutputStream outStream;
	static DataInputStream dataIn;
	static DataOutputStream dataOut;
	/**
	 * Six score slots that loadScores fills in place, one saved entry per slot; the letters are
	 * the names held until a saved list is loaded.
	 */
	static String names[]={"A","B","C","D","E","F"};
	static int scores[]={0,0,0,0,0,0};
	/**
	 * Five counters; saveStatus and loadStatus work on whatever array they are given, one int per
	 * element.
	 */
	static int stats[]={0,0,0,0,0};
	static byte[] buffer;

	/**
	 * Each store field holds a handle only while its own save or load runs: the method opens the
	 * store by name with creation on and closes it at the end of its try block.
	 */
	static RecordStore mainStore;
	static RecordStore levelStore;

	static RecordStore item1Store;
	static RecordStore item2Store;
	static RecordStore item3Store;
	static RecordStore item4Store;
	static RecordStore item5Store;
	static RecordStore item6Store;
	static RecordStore coinStore;
	static RecordStore statusStore;
	static RecordStore totalItemStore;

	/**
	 * Stays 1 until loadLevel finds a saved record or other code sets it.
	 */
	static int level=1;
	static int limit=100;

	/**
	 * All start at zero, and each is saved and loaded on its own through its own store.
	 */
	static int item1Count=0;
	static int item2Count=0;
	static int item3Count=0;
	static int item4Count=0;
	static int item5Count=0;
	static int item6Count=0;
	static int coins=0;
	static int totalItems=0;

	/**
	 * Exchange sort into descending score order that swaps names alongside scores, so each name
	 * stays with its score; both arrays change in place, and names must be at least as long as
	 * scores. Example: scores {5,9,2} with names {A,B,C}: i=0, j=1 swaps them to {9,5,2} and
	 * {B,A,C}, no later pair is out of order, and that is the result.
	 */
	static void sortScores(String names[],int scores[]){
		for(int i=0;i<scores.length-1;i++){
			for(int j=i+1;j<scores.length;j++){
				// The comparison is strict, so two equal scores are not swapped at this step.
				if(scores[i]<scores[j]){
					int temp=0;
					String tempName="";
					temp=scores[i];
					scores[i]=scores[j];
					scores[j]=temp;
					tempName=names[i];
					names[i]=names[j];
					names[j]=tempName;
				}
			}
		}
	}


	/** Saves the high scores */
	static void saveScores(String names[],int scores[]){
		try{
			// Passing true creates the store when it does not exist yet, so the first save works
			// without any setup.
			mainStore = RecordStore.openRecordStore("rms11", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			sortScores(names,scores);	//sort before saving so the stored list is ordered
			// Record layout: for each slot, the score as a four-byte int followed by the name as
			// writeUTF data; loadScores and loadHighScores read the fields back in exactly this
			// order.
			for(int i=0;i<names.length;i++){
				dataOut.writeInt(scores[i]);
				dataOut.writeUTF(names[i]);
			}

			buffer = outStream.toByteArray();
			// A new store gives its first record ID 1, so once any record exists the save
			// overwrites record 1 instead of adding a second one.
			if (mainStore.getNumRecords() > 0) {
				mainStore.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				mainStore.addRecord(buffer, 0, buffer.length);
			}
			// If a write throws, the catch block below closes the store.
			mainStore.closeRecordStore();

			// Only the output streams are released; buffer keeps the last bytes written until
			// another method reassigns it.
			dataOut = null;
			outStream = null;

		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			// Any error from this close, such as a null store when opening failed, is swallowed by
			// the inner catch.
			try { mainStore.closeRecordStore(); } catch (Exception e) {}
		}

	}

	/** Loads the saved high scores */
	static void loadScores(){
		// Reads the saved list into the static names and scores arrays, one entry per slot, in the
		// layout saveScores writes; with no record the default entries stay.
		try{
			// If exists save file, load save file
			mainStore = RecordStore.openRecordStore("rms11", true);
			
			if (mainStore.getNumRecords() > 0) {
				buffer = mainStore.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				for(int i=0;i<names.length;i++){
					scores[i]=dataIn.readInt();
					names[i]=dataIn.readUTF();
				}
				
				dataIn = null;
				inStream = null;
			}
			mainStore.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	/** Loads the saved high scores */
	static void loadHighScores(String names[],int scores[]){
		// Works like loadScores but fills the caller's arrays, and names.length sets how many
		// entries are read. If the record holds fewer entries, readInt or readUTF hits the end of
		// the data and throws, the exception is printed, and the slots already read keep their new
		// values.
		try{
			// If exists save file, load save file
			mainStore = RecordStore.openRecordStore("rms11", true);
			
			if (mainStore.getNumRecords() > 0) {
				buffer = mainStore.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				for(int i=0;i<names.length;i++){
					scores[i]=dataIn.readInt();
					names[i]=dataIn.readUTF();
				}
				dataIn = null;
				inStream = null;
			}
			mainStore.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught444444 "+ex);
		}
	}

	//save level

	static void saveLevel(){
		// Writes level as the only four-byte int in its store, replacing record 1 when the store
		// already has a record.
		try{
			//save level
	        levelStore = RecordStore.openRecordStore("level111", true);

		    outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(level);
			buffer = outStream.toByteArray();
			if (levelStore.getNumRecords() > 0) {
				levelStore.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				levelStore.addRecord(buffer, 0, buffer.length);
			}
			levelStore.closeRecordStore();

			dataOut = null;
			outStream = null;

		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { levelStore.closeRecordStore(); } catch (Exception e) {}
		}

	}

static void loadLevel(){
		// Reads the saved int back into level; an empty store leaves level unchanged.
		try{
		    // If exists save file, load save file
			levelStore = RecordStore.openRecordStore("level111", true);
			
			if (levelStore.getNumRecords() > 0) {
				buffer = levelStore.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				level=dataIn.readInt();	
				dataIn = null;
				inStream = null;
			}
			levelStore.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	static void saveItem1(){
		// Same single-int pattern as saveLevel, applied to item1Count in its own store; saveItem2
		// to saveItem6, saveCoins and saveTotalItems repeat it for their own fields and stores.
		try{
			item1Store = RecordStore.openRecordStore("item1", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(item1Count);
			buffer = outStream.toByteArray();
			if (item1Store.getNumRecords() > 0) {
				item1Store.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				item1Store.addRecord(buffer, 0, buffer.length);
			}
			item1Store.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { item1Store.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadItem1(){
		// Reads record 1 back into item1Count, leaving the count as it is when the store has no
		// record; the other item, coin and total-item loads work the same way.
		try{
			item1Store = RecordStore.openRecordStore("item1", true);
			
			if (item1Store.getNumRecords() > 0) {
				buffer = item1Store.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				item1Count=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			item1Store.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	static void saveItem2(){
		try{
			item2Store = RecordStore.openRecordStore("item2", true);
			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(item2Count);
			buffer = outStream.toByteArray();
			if (item2Store.getNumRecords() > 0) {
				item2Store.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				item2Store.addRecord(buffer, 0, buffer.length);
			}
			item2Store.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { item2Store.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadItem2(){
		try{
			item2Store = RecordStore.openRecordStore("item2", true);
			if (item2Store.getNumRecords() > 0) {
				buffer = item2Store.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				// A record shorter than four bytes makes readInt throw; the catch prints the
				// exception and item2Count keeps its old value.
				item2Count=dataIn.readInt();	
				dataIn = null;
				inStream = null;
			}
			item2Store.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	static void saveItem3(){
		try{
			item3Store = RecordStore.openRecordStore("item3", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(item3Count);
			buffer = outStream.toByteArray();
			if (item3Store.getNumRecords() > 0) {
				item3Store.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				item3Store.addRecord(buffer, 0, buffer.length);
			}
			item3Store.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { item3Store.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadItem3(){
		try{
			item3Store = RecordStore.openRecordStore("item3", true);
			
			if (item3Store.getNumRecords() > 0) {
				buffer = item3Store.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				// The stored value replaces item3Count outright rather than being added to it.
				item3Count=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			item3Store.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	static void saveItem4(){
		try{
			item4Store = RecordStore.openRecordStore("item4", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(item4Count);
			buffer = outStream.toByteArray();
			if (item4Store.getNumRecords() > 0) {
				item4Store.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				item4Store.addRecord(buffer, 0, buffer.length);
			}
			item4Store.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { item4Store.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadItem4(){
		try{
			item4Store = RecordStore.openRecordStore("item4", true);
			
			if (item4Store.getNumRecords() > 0) {
				buffer = item4Store.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				item4Count=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			item4Store.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	static void saveItem5(){
		try{
			item5Store = RecordStore.openRecordStore("item5", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(item5Count);
			buffer = outStream.toByteArray();
			if (item5Store.getNumRecords() > 0) {
				item5Store.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				item5Store.addRecord(buffer, 0, buffer.length);
			}
			item5Store.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { item5Store.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadItem5(){
		try{
			item5Store = RecordStore.openRecordStore("item5", true);
			
			if (item5Store.getNumRecords() > 0) {
				buffer = item5Store.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				item5Count=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			item5Store.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

static void saveItem6(){
		try{
			item6Store = RecordStore.openRecordStore("item6", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(item6Count);
			buffer = outStream.toByteArray();
			if (item6Store.getNumRecords() > 0) {
				item6Store.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				item6Store.addRecord(buffer, 0, buffer.length);
			}
			item6Store.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { item6Store.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadItem6(){
		try{
			item6Store = RecordStore.openRecordStore("item6", true);
			
			if (item6Store.getNumRecords() > 0) {
				buffer = item6Store.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				item6Count=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			item6Store.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

	static void saveCoins(){
		try{
			coinStore = RecordStore.openRecordStore("coin111", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			// coins is written as a signed int, so any value, negative included, is stored and
			// restored unchanged.
			dataOut.writeInt(coins);
			buffer = outStream.toByteArray();
			if (coinStore.getNumRecords() > 0) {
				coinStore.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				coinStore.addRecord(buffer, 0, buffer.length);
			}
			coinStore.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { coinStore.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadCoins(){
		try{
			coinStore = RecordStore.openRecordStore("coin111", true);
			
			if (coinStore.getNumRecords() > 0) {
				buffer = coinStore.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				// This overwrites coins with the saved value, so any change made in memory since
				// the last saveCoins is replaced.
				coins=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			coinStore.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

/////bricks hit status

static void saveStatus(int stats[]){
		// Writes one int per element of the given array, in index order, as a single record; the
		// record is 4 bytes per element, 20 bytes for the five-element stats field.
		try{
			statusStore = RecordStore.openRecordStore("status11", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);

			for(int i=0;i<stats.length;i++){
				dataOut.writeInt(stats[i]);
			}

			buffer = outStream.toByteArray();
			if (statusStore.getNumRecords() > 0) {
				statusStore.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				statusStore.addRecord(buffer, 0, buffer.length);
			}
			statusStore.closeRecordStore();

			dataOut = null;
			outStream = null;

		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { statusStore.closeRecordStore(); } catch (Exception e) {}
		}

	}

	/** Loads the saved bricks hit status */
	static void loadStatus(int stats[]){
		try{
			// If exists save file, load save file
			statusStore = RecordStore.openRecordStore("status11", true);
			
			if (statusStore.getNumRecords() > 0) {
				buffer = statusStore.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				// Reads stats.length ints, so the array must not be longer than the one saved;
				// otherwise reading runs off the end, the error is printed, and the elements read
				// so far keep their new values.
				for(int i=0;i<stats.length;i++){
					stats[i]=dataIn.readInt();
				}
				
				dataIn = null;
				inStream = null;
			}
			statusStore.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught444444 "+ex);
		}
	}

	//// saving total items collected
static void saveTotalItems(){
		try{
			// Same single-int pattern for totalItems, replacing record 1 once the store has one.
			totalItemStore = RecordStore.openRecordStore("totalitem", true);

			outStream = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(outStream);
			dataOut.writeInt(totalItems);
			buffer = outStream.toByteArray();
			if (totalItemStore.getNumRecords() > 0) {
				totalItemStore.setRecord(1, buffer, 0, buffer.length);
			}
			else {
				totalItemStore.addRecord(buffer, 0, buffer.length);
			}
			totalItemStore.closeRecordStore();
			dataOut = null;
			outStream = null;
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
			try { totalItemStore.closeRecordStore(); } catch (Exception e) {}
		}
	}

	static void loadTotalItems(){
		try{
			totalItemStore = RecordStore.openRecordStore("totalitem", true);
			
			if (totalItemStore.getNumRecords() > 0) {
				buffer = totalItemStore.getRecord(1);
				inStream = new ByteArrayInputStream(buffer);
				dataIn = new DataInputStream(inStream);

				// The saved total replaces totalItems outright; an empty store leaves it
				// unchanged.
				totalItems=dataIn.readInt();	
				
				dataIn = null;
				inStream = null;
			}
			totalItemStore.closeRecordStore();
		}
		catch (Exception ex){
			System.out.println("Exception caught "+ex);
		}
	}

}
