package app.startup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineAsyncTask<Params,Progress,result>{
    open fun onPostExecute (result:result){}
    abstract fun doInBackground (vararg params: Params):result
    fun execute (vararg params: Params){
        // Runs the work on a background dispatcher and delivers the result on the main thread
        GlobalScope.launch(Dispatchers.Default) {
            val backgroundResult = doInBackground(*params)
            withContext(Dispatchers.Main) { onPostExecute(backgroundResult) }
        }
    }

}
